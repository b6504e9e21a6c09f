/*
 * Tests UDPServer: a subclass receives non-empty datagrams through doReceive, construction fails
 * with RuntimeException when the port is taken, and main on port 39999 prints only datagrams of
 * nine bytes or more.
 */
package hd.lib.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class UDPServerTest {

	private static void send(int port, String text) throws Exception {
		DatagramSocket socket = new DatagramSocket();
		byte[] b = text.getBytes();
		socket.send(new DatagramPacket(b, b.length, InetAddress.getLoopbackAddress(), port));
		socket.close();
	}

	private static void start(Runnable server) {
		// The server runs on a daemon thread so the test can keep sending and the thread never
		// holds the JVM open.
		Thread thread = new Thread(server);
		thread.setDaemon(true);
		thread.start();
	}

	@Test
	public void receivesDatagramsButNotEmptyOnes() throws Exception {
		// Binding port 0 and closing it yields a port that was just free for the server to bind.
		DatagramSocket free = new DatagramSocket(0);
		final int port = free.getLocalPort();
		free.close();
		final BlockingQueue<String> received = new LinkedBlockingQueue<String>();
		start(() -> new UDPServer(port) {
			@Override
			public void doReceive(DatagramPacket p) {
				received.add(new String(p.getData(), 0, p.getLength()));
			}
		});
		String first = null;
		// Rounds repeat, up to 50 with a 100 ms poll each, because datagrams sent before the
		// server binds are lost; the empty one goes first each round, so "hello" arriving first
		// shows empty datagrams are not delivered.
		for (int i = 0; i < 50 && first == null; i++) {
			send(port, "");
			send(port, "hello");
			first = received.poll(100, TimeUnit.MILLISECONDS);
		}
		assertEquals("hello", first);
	}

	@Test(expected = RuntimeException.class, timeout = 5000)
	public void throwsWhenThePortIsTaken() throws Exception {
		// Keeping this socket open makes the server's bind fail; the timeout stops the test if
		// construction never returns.
		DatagramSocket taken = new DatagramSocket(0);
		try {
			new UDPServer(taken.getLocalPort()) {
				@Override
				public void doReceive(DatagramPacket p) {
				}
			};
		} finally {
			taken.close();
		}
	}

	@Test
	public void mainPrintsOnlyDatagramsOfNineBytesOrMore() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			start(() -> UDPServer.main(new String[0]));
			// Sends until "ping12345" shows up; the 15- and 9-byte strings must print while the
			// 2-byte "hi" must not.
			for (int i = 0; i < 50 && !buf.toString().contains("ping12345"); i++) {
				send(39999, "hello udp world");
				send(39999, "hi");
				send(39999, "ping12345");
				Thread.sleep(100);
			}
		} finally {
			System.setOut(out);
		}
		assertTrue(buf.toString().contains("ping12345"));
		// Every captured line must be one of the two long strings.
		for (String line : buf.toString().split("\\R")) {
			assertTrue(line, line.equals("hello udp world") || line.equals("ping12345"));
		}
	}

}

package hd.lib.net;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

public abstract class UDPServer {

	/**
	 * 本地服务监听的端口号
	 */
	private int port;

	private DatagramSocket dataSocket;
	private DatagramPacket dataPacket;
	private byte receiveByte[];

	/**
	 * 接收到的消息
	 */
	private String receiveStr;

	/**
	 * Does not return while receiving, because Init loops until bind or receive throws;
	 * then it closes the socket and throws on to the caller.
	 */
	public UDPServer(int port) {
		this.port = port;
		Init();
	}

	public void Init() {
		try {
			// 创建一个UDP 套接字，并绑定一个地址
			dataSocket = new DatagramSocket(null);
			dataSocket.setReuseAddress(true);
			dataSocket.bind(new InetSocketAddress(port));

			// 创建一个 512 字节的 DatagramPacket ( 接收包 )
			receiveByte = new byte[512];
			// Datagrams longer than 512 bytes are cut to 512.
			dataPacket = new DatagramPacket(receiveByte, receiveByte.length);
			receiveStr = "";

			// 持续接收数据包
			boolean run = true;
			while (run) {
				dataSocket.receive(dataPacket);

				int length = dataPacket.getLength();

				// Empty datagrams skip doReceive.
				if (length > 0) {
					// 从接口的DatagramPacket中提取新的字符串
					receiveStr = new String(dataPacket.getData(), 0, length);
					// 处理接收到的数据
					doReceive(dataPacket);
				}
				

			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			if (dataSocket != null) {
				dataSocket.close();
			}
		}
	}

	public abstract void doReceive(DatagramPacket dataPacket);

	public static void main(String[] args) {
		new UDPServer(39999) {

			@Override
			public void doReceive(DatagramPacket dataPacket) {
				byte data[] = dataPacket.getData();
				if (dataPacket.getLength() >= 9) {
					System.out.println(new String(data, 0, dataPacket.getLength()));

				}

			}

		};
	}

}

/*
 * Checks that Test.main prints the expected MD5 hex string as its first line, by capturing
 * System.out and restoring it afterwards.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class TestMainTest {

	@org.junit.Test
	public void printsMd5First() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			Test.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("bff0a32a7e3392ecae9c7ffaebede7d7", buf.toString().split("\\R")[0]);
	}

}

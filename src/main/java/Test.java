/*
 * Prints a few sample values: an MD5Util.md5 result for a fixed string, today's day of week, the
 * local host address and a small random fraction.
 */
import hd.lib.util.MD5Util;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.Random;

public class Test {

	public static void main(String[] args) {
		System.out.println(MD5Util.md5("qcnf1w"));
		System.out.println(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
		try {
			System.out.println(InetAddress.getLocalHost()
					.getHostAddress());
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		
		Random random = new Random();
		// nextInt(4) yields 0 to 3, so co is 0.0, 0.1, 0.2 or 0.3.
		float co = random.nextInt(4)/10f;
		System.out.println(co);
		
		Object d = 23;
		
		if(d instanceof Double)
		{
			System.out.println(" double");
		}
	}

}

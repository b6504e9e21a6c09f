/*
 * Checks getCRC1021 against fixed values, including the "123456789" check string, and that length
 * 0 gives 0.
 */
package hd.lib.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CRC16BUtilTest {

	@Test
	public void crc1021() {
		byte[] tb = { 0x12, 0x01 };
		assertEquals(0x7530, CRC16BUtil.getCRC1021(tb, tb.length));
		byte[] check = "123456789".getBytes();
		assertEquals(0x31C3, CRC16BUtil.getCRC1021(check, check.length));
		assertEquals(0, CRC16BUtil.getCRC1021(check, 0));
	}

}

/*
 * Computes a 16-bit table-driven checksum over a byte array. A static initializer fills a
 * 256-entry lookup table once when the class loads. getCRC1021 then folds each input byte into a
 * running 16-bit value by looking up the table at that byte XOR the value's high byte. All running
 * state lives in locals, and main runs the method on a two-byte sample.
 */
package hd.lib.util;

public class CRC16BUtil {
	/**
	 * Indexed by an unsigned 8-bit value; final fixes only the reference, so the entries stay
	 * writable from this package, and getCRC1021 reads them directly.
	 */
	final static char[] TABLE1021;

	static {
		// Entry 0 is never assigned below, so it keeps Java's default char value of zero.
		char[] tab = new char[256];
		tab[1] = 0x1021;
		tab[2] = 0x2042;
		tab[3] = 0x3063;
		tab[4] = 0x4084;
		tab[5] = 0x50a5;
		tab[6] = 0x60c6;
		tab[7] = 0x70e7;
		tab[8] = 0x8108;
		tab[9] = 0x9129;
		tab[10] = 0xa14a;
		tab[11] = 0xb16b;
		tab[12] = 0xc18c;
		tab[13] = 0xd1ad;
		tab[14] = 0xe1ce;
		tab[15] = 0xf1ef;
		tab[16] = 0x1231;
		tab[17] = 0x0210;
		tab[18] = 0x3273;
		tab[19] = 0x2252;
		tab[20] = 0x52b5;
		tab[21] = 0x4294;
		tab[22] = 0x72f7;
		tab[23] = 0x62d6;
		tab[24] = 0x9339;
		tab[25] = 0x8318;
		tab[26] = 0xb37b;
		tab[27] = 0xa35a;
		tab[28] = 0xd3bd;
		tab[29] = 0xc39c;
		tab[30] = 0xf3ff;
		tab[31] = 0xe3de;
		tab[32] = 0x2462;
		tab[33] = 0x3443;
		tab[34] = 0x0420;
		tab[35] = 0x1401;
		tab[36] = 0x64e6;
		tab[37] = 0x74c7;
		tab[38] = 0x44a4;
		tab[39] = 0x5485;
		tab[40] = 0xa56a;
		tab[41] = 0xb54b;
		tab[42] = 0x8528;
		tab[43] = 0x9509;
		tab[44] = 0xe5ee;
		tab[45] = 0xf5cf;
		tab[46] = 0xc5ac;
		tab[47] = 0xd58d;
		tab[48] = 0x3653;
		tab[49] = 0x2672;
		tab[50] = 0x1611;
		tab[51] = 0x0630;
		tab[52] = 0x76d7;
		tab[53] = 0x66f6;
		tab[54] = 0x5695;
		tab[55] = 0x46b4;
		tab[56] = 0xb75b;
		tab[57] = 0xa77a;
		tab[58] = 0x9719;
		tab[59] = 0x8738;
		tab[60] = 0xf7df;
		tab[61] = 0xe7fe;
		tab[62] = 0xd79d;
		tab[63] = 0xc7bc;
		tab[64] = 0x48c4;
		tab[65] = 0x58e5;
		tab[66] = 0x6886;
		tab[67] = 0x78a7;
		tab[68] = 0x0840;
		tab[69] = 0x1861;
		tab[70] = 0x2802;
		tab[71] = 0x3823;
		tab[72] = 0xc9cc;
		tab[73] = 0xd9ed;
		tab[74] = 0xe98e;
		tab[75] = 0xf9af;
		tab[76] = 0x8948;
		tab[77] = 0x9969;
		tab[78] = 0xa90a;
		tab[79] = 0xb92b;
		tab[80] = 0x5af5;
		tab[81] = 0x4ad4;
		tab[82] = 0x7ab7;
		tab[83] = 0x6a96;
		tab[84] = 0x1a71;
		tab[85] = 0x0a50;
		tab[86] = 0x3a33;
		tab[87] = 0x2a12;
		tab[88] = 0xdbfd;
		tab[89] = 0xcbdc;
		tab[90] = 0xfbbf;
		tab[91] = 0xeb9e;
		tab[92] = 0x9b79;
		tab[93] = 0x8b58;
		tab[94] = 0xbb3b;
		tab[95] = 0xab1a;
		tab[96] = 0x6ca6;
		tab[97] = 0x7c87;
		tab[98] = 0x4ce4;
		tab[99] = 0x5cc5;
		tab[100] = 0x2c22;
		tab[101] = 0x3c03;
		tab[102] = 0x0c60;
		tab[103] = 0x1c41;
		tab[104] = 0xedae;
		tab[105] = 0xfd8f;
		tab[106] = 0xcdec;
		tab[107] = 0xddcd;
		tab[108] = 0xad2a;
		tab[109] = 0xbd0b;
		tab[110] = 0x8d68;
		tab[111] = 0x9d49;
		tab[112] = 0x7e97;
		tab[113] = 0x6eb6;
		tab[114] = 0x5ed5;
		tab[115] = 0x4ef4;
		tab[116] = 0x3e13;
		tab[117] = 0x2e32;
		tab[118] = 0x1e51;
		tab[119] = 0x0e70;
		tab[120] = 0xff9f;
		tab[121] = 0xefbe;
		tab[122] = 0xdfdd;
		tab[123] = 0xcffc;
		tab[124] = 0xbf1b;
		tab[125] = 0xaf3a;
		tab[126] = 0x9f59;
		tab[127] = 0x8f78;
		tab[128] = 0x9188;
		tab[129] = 0x81a9;
		tab[130] = 0xb1ca;
		tab[131] = 0xa1eb;
		tab[132] = 0xd10c;
		tab[133] = 0xc12d;
		tab[134] = 0xf14e;
		tab[135] = 0xe16f;
		tab[136] = 0x1080;
		tab[137] = 0x00a1;
		tab[138] = 0x30c2;
		tab[139] = 0x20e3;
		tab[140] = 0x5004;
		tab[141] = 0x4025;
		tab[142] = 0x7046;
		tab[143] = 0x6067;
		tab[144] = 0x83b9;
		tab[145] = 0x9398;
		tab[146] = 0xa3fb;
		tab[147] = 0xb3da;
		tab[148] = 0xc33d;
		tab[149] = 0xd31c;
		tab[150] = 0xe37f;
		tab[151] = 0xf35e;
		tab[152] = 0x02b1;
		tab[153] = 0x1290;
		tab[154] = 0x22f3;
		tab[155] = 0x32d2;
		tab[156] = 0x4235;
		tab[157] = 0x5214;
		tab[158] = 0x6277;
		tab[159] = 0x7256;
		tab[160] = 0xb5ea;
		tab[161] = 0xa5cb;
		tab[162] = 0x95a8;
		tab[163] = 0x8589;
		tab[164] = 0xf56e;
		tab[165] = 0xe54f;
		tab[166] = 0xd52c;
		tab[167] = 0xc50d;
		tab[168] = 0x34e2;
		tab[169] = 0x24c3;
		tab[170] = 0x14a0;
		tab[171] = 0x0481;
		tab[172] = 0x7466;
		tab[173] = 0x6447;
		tab[174] = 0x5424;
		tab[175] = 0x4405;
		tab[176] = 0xa7db;
		tab[177] = 0xb7fa;
		tab[178] = 0x8799;
		tab[179] = 0x97b8;
		tab[180] = 0xe75f;
		tab[181] = 0xf77e;
		tab[182] = 0xc71d;
		tab[183] = 0xd73c;
		tab[184] = 0x26d3;
		tab[185] = 0x36f2;
		tab[186] = 0x0691;
		tab[187] = 0x16b0;
		tab[188] = 0x6657;
		tab[189] = 0x7676;
		tab[190] = 0x4615;
		tab[191] = 0x5634;
		tab[192] = 0xd94c;
		tab[193] = 0xc96d;
		tab[194] = 0xf90e;
		tab[195] = 0xe92f;
		tab[196] = 0x99c8;
		tab[197] = 0x89e9;
		tab[198] = 0xb98a;
		tab[199] = 0xa9ab;
		tab[200] = 0x5844;
		tab[201] = 0x4865;
		tab[202] = 0x7806;
		tab[203] = 0x6827;
		tab[204] = 0x18c0;
		tab[205] = 0x08e1;
		tab[206] = 0x3882;
		tab[207] = 0x28a3;
		tab[208] = 0xcb7d;
		tab[209] = 0xdb5c;
		tab[210] = 0xeb3f;
		tab[211] = 0xfb1e;
		tab[212] = 0x8bf9;
		tab[213] = 0x9bd8;
		tab[214] = 0xabbb;
		tab[215] = 0xbb9a;
		tab[216] = 0x4a75;
		tab[217] = 0x5a54;
		tab[218] = 0x6a37;
		tab[219] = 0x7a16;
		tab[220] = 0x0af1;
		tab[221] = 0x1ad0;
		tab[222] = 0x2ab3;
		tab[223] = 0x3a92;
		tab[224] = 0xfd2e;
		tab[225] = 0xed0f;
		tab[226] = 0xdd6c;
		tab[227] = 0xcd4d;
		tab[228] = 0xbdaa;
		tab[229] = 0xad8b;
		tab[230] = 0x9de8;
		tab[231] = 0x8dc9;
		tab[232] = 0x7c26;
		tab[233] = 0x6c07;
		tab[234] = 0x5c64;
		tab[235] = 0x4c45;
		tab[236] = 0x3ca2;
		tab[237] = 0x2c83;
		tab[238] = 0x1ce0;
		tab[239] = 0x0cc1;
		tab[240] = 0xef1f;
		tab[241] = 0xff3e;
		tab[242] = 0xcf5d;
		tab[243] = 0xdf7c;
		tab[244] = 0xaf9b;
		tab[245] = 0xbfba;
		tab[246] = 0x8fd9;
		tab[247] = 0x9ff8;
		tab[248] = 0x6e17;
		tab[249] = 0x7e36;
		tab[250] = 0x4e55;
		tab[251] = 0x5e74;
		tab[252] = 0x2e93;
		tab[253] = 0x3eb2;
		tab[254] = 0x0ed1;
		tab[255] = 0x1ef0;

		TABLE1021 = tab;
	}

	/**
	 * Returns the checksum of the first len bytes of b, starting from zero; len 0 returns 0
	 * without reading b, and a len above b.length throws ArrayIndexOutOfBoundsException. Example
	 * {0x12, 0x01}: index 0x00^0x12 = 18 gives m1 = 0x3273; then index 0x32^0x01 = 51, m1 shifts
	 * to 0x7300, XOR TABLE1021[51] = 0x0630 gives 0x7530.
	 */
	public static char getCRC1021(byte[] b, int len) {
		char m1 = 0x0000;
		int i;
		byte hb=0;
		// len counts down while j walks up from 0, so exactly len bytes are consumed in order.
		for (int j = 0; len-- != 0;)
		{
			// Takes the high byte of the running value; for m1 at or above 0x8000 the byte cast
			// makes hb negative, which the mask on the next line undoes.
			hb = (byte) (m1 / 256);
			i = (hb ^ b[j]) & 0xff; //不管怎么做异或运算(^)都会变成数字，所以这里需要把他转成无符号8位整数
			// Compound shift on a char narrows back to 16 bits, discarding the old high byte that
			// was already folded into i.
			m1 <<= 8;
			m1 ^= TABLE1021[i];
			j++;
		}
		// The char result is unsigned, so widening it to int gives 0 to 0xFFFF with no sign
		// extension.
		return m1;
	}
	
	/**
	 * Prints the checksum of 0x12, 0x01 in uppercase hex on standard error; as traced above, this
	 * is 7530.
	 */
	public static void main(String args[]){
		byte[] tb = new byte[2];
		tb[0]=0x12;
		tb[1]=0x01;
		int crc = getCRC1021(tb,tb.length);
		// toHexString does not pad, so a result below 0x1000 prints fewer than four digits; 0x0630
		// would print 630.
		String hex = Integer.toHexString(crc).toUpperCase();
		System.err.println(hex);
	}

	

}

/*
 * Tests JedisUtil against the Redis named by the redis.host property, swapping in a test-only
 * KEY_PREFIX so every key written and deleted stays apart from real data.
 */
package redis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import redis.clients.jedis.Jedis;

public class JedisUtilTest {

	private String prefix;
	private Jedis jedis;

	@Before
	public void setUp() {
		// The property is set before createJedis, which reads it.
		System.setProperty("redis.host", "127.0.0.1");
		prefix = JedisUtil.KEY_PREFIX;
		JedisUtil.KEY_PREFIX = "JedisUtilTest_";
		jedis = JedisUtil.createJedis();
	}

	@After
	public void tearDown() {
		// Keys are deleted while the test prefix is still set; restoring it first would delete
		// keys under the real prefix.
		JedisUtil.deleteKeys(jedis);
		jedis.close();
		JedisUtil.KEY_PREFIX = prefix;
		System.clearProperty("redis.host");
	}

	/**
	 * Captures what queryModulesByCustomId prints to System.out and returns it.
	 */
	private String query(long customId) {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			JedisUtil.queryModulesByCustomId(jedis, customId);
		} finally {
			System.setOut(out);
		}
		return buf.toString();
	}

	@Test
	public void createJedisUsesRedisHost() {
		assertEquals("PONG", jedis.ping());
	}

	@Test
	public void deleteKeysRemovesOnlyPrefixedKeys() {
		jedis.set("JedisUtilTest_a", "1");
		jedis.sadd("JedisUtilTest_b", "1");
		// The hyphen keeps this key outside the underscore prefix, so deleteKeys must leave it;
		// the finally removes it by hand.
		jedis.set("JedisUtilTest-other", "1");
		try {
			JedisUtil.deleteKeys(jedis);
			assertFalse(jedis.exists("JedisUtilTest_a"));
			assertFalse(jedis.exists("JedisUtilTest_b"));
			assertTrue(jedis.exists("JedisUtilTest-other"));
		} finally {
			jedis.del("JedisUtilTest-other");
		}
	}

	@Test
	public void queryModulesByCustomIdPrintsEachModule() {
		jedis.sadd("JedisUtilTest_customId:42:moduleIds", "7");
		jedis.set("JedisUtilTest_module:7:mac", "aa:bb");
		jedis.set("JedisUtilTest_module:7:mid", "m7");
		jedis.set("JedisUtilTest_module:7:createTime", "2020");
		jedis.set("JedisUtilTest_module:7:customId", "42");
		// One module prints as mac, mid, createTime and customId:id joined by commas.
		assertEquals("aa:bb,m7,2020,customId:42", query(42).trim());
		// A customId with no module set prints nothing.
		assertEquals("", query(43));
	}

}

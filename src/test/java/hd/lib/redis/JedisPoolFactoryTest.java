package hd.lib.redis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.exceptions.JedisException;

public class JedisPoolFactoryTest {

	private static String ping(JedisPool pool) {
		try {
			Jedis jedis = pool.getResource();
			String pong = jedis.ping();
			jedis.close();
			return pong;
		} finally {
			pool.close();
		}
	}

	@Test
	public void noPasswordAndBlankPasswordConnectWithoutAuth() {
		assertEquals("PONG", ping(JedisPoolFactory.createJedisPool("127.0.0.1", 6379)));
		// A blank password must behave like none, sending no AUTH.
		assertEquals("PONG", ping(JedisPoolFactory.createJedisPool("127.0.0.1", 6379, "   ")));
	}

	@Test
	public void passwordIsSent() {
		try {
			ping(JedisPoolFactory.createJedisPool("127.0.0.1", 6379, "secret"));
			fail("AUTH should be refused by a server without a password");
		} catch (JedisException e) {
			// The server refusing AUTH proves the password was sent, so the cause must mention
			// AUTH.
			assertTrue(String.valueOf(e.getCause()), String.valueOf(e.getCause()).contains("AUTH"));
		}
	}

}

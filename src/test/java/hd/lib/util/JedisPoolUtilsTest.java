/*
 * Checks that a Jedis connection given back through returnJedis is the same object the next
 * getJedis call for that host and port returns.
 */
package hd.lib.util;

import static org.junit.Assert.assertSame;

import org.junit.Test;

import redis.clients.jedis.Jedis;

public class JedisPoolUtilsTest {

	@Test
	public void returnedConnectionIsServedAgainFromTheSamePool() {
		Jedis first = JedisPoolUtils.getJedis("127.0.0.1", 6379);
		JedisPoolUtils.returnJedis(first);
		Jedis second = JedisPoolUtils.getJedis("127.0.0.1", 6379);
		JedisPoolUtils.returnJedis(second);
		assertSame(first, second);
	}

}

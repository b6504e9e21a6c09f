/*
 * Hands out Redis connections from one pool per host:port, creating each pool the first time it is
 * asked for under a lock on the shared map; callers give each connection back through returnJedis.
 */
package hd.lib.util;

import hd.lib.redis.JedisPoolFactory;

import java.util.HashMap;
import java.util.Map;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * redis连接池工具，每个 host:port 一个连接池
 */
public class JedisPoolUtils {

	private static final Map<String, JedisPool> POOLS = new HashMap<String, JedisPool>();

	/**
	 * 从 host:port 的连接池取一个连接，第一次取时创建连接池
	 */
	public static Jedis getJedis(String host, int port) {
		JedisPool pool;
		synchronized (POOLS) {
			String key = host + ":" + port;
			pool = POOLS.get(key);
			if (pool == null) {
				pool = JedisPoolFactory.createJedisPool(host, port);
				POOLS.put(key, pool);
			}
		}
		// Borrowing runs outside the lock, so waiting on a busy pool does not block callers of
		// other hosts.
		return pool.getResource();
	}

	/**
	 * 把连接还回它的连接池
	 */
	public static void returnJedis(Jedis jedis) {
		jedis.close();
	}

}

package hd.lib.redis;

import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.Protocol;

/**
 * redis Pool创建工具
 */
public class JedisPoolFactory  {

	public static JedisPool createJedisPool(String ip, int port){
		return createJedisPool(ip, port,null);
	}

	
	/**
	 * 创建Jedis连接（String ip, int port, String pwd）
	 * @param ip  地址
	 * @param port  端口
	 * @param pwd 密码
	 */
	public static JedisPool createJedisPool(String ip, int port, String pwd) {

		JedisPool pool = null;
		// Borrowers wait at most 1000 ms when all 200 connections are in use.
		JedisPoolConfig config = new JedisPoolConfig();
		//设置最大连接数
		config.setMaxTotal(200);
		//设置最大阻塞时间，记住是毫秒数milliseconds
		config.setMaxWaitMillis(1000);
		//设置最大空闲数
		config.setMaxIdle(10);
		//在borrow一个jedis实例时，是否提前进行alidate操作；如果为true，则得到的jedis实例均是可用的;
		config.setTestOnBorrow(true);
		// A null, empty or whitespace-only password selects the no-password constructor. Other
		// passwords are passed untrimmed.
		if(pwd == null||pwd.trim().length()<=0){
			pool = new JedisPool(config, ip, port);
		}
		else{
			pool = new JedisPool(config, ip, port, Protocol.DEFAULT_TIMEOUT, pwd);
		}

		return pool;

	}



	public static void main(String[] args) {
		JedisPoolFactory.createJedisPool("192.168.2.189", 6379);
	}
}

/*
 * Opens Jedis connections, deletes keys carrying KEY_PREFIX, and prints module records reached
 * through a per-customer set of module ids. The main method starts many threads that each borrow
 * and return a pooled connection.
 */
package redis;

import hd.lib.util.JedisPoolUtils;

import java.util.Set;

import redis.clients.jedis.Jedis;

public class JedisUtil {

    /**
     * Every key read or deleted below is built from or filtered by this prefix.
     */
    public static String KEY_PREFIX = "TP_CERTI_";

    public static Jedis createJedis() {
        // The host comes from the redis.host system property, with a fixed fallback, and Jedis
        // uses its default port.
        Jedis jedis = new Jedis(System.getProperty("redis.host", "203.0.113.10"));
        return jedis;
    }

    public static Jedis createJedis(String host, int port) {
        Jedis jedis = new Jedis(host, port);
        return jedis;
    }

    public static Jedis createJedis(String host, int port, String password) {
        Jedis jedis = new Jedis(host, port);
        jedis.auth(password);
        return jedis;
    }

    public static void deleteKeys(Jedis jedis) {

        // Lists every key, then filters by prefix in Java, so keys without the prefix stay
        // untouched.
        Set<String> keys = jedis.keys("*");
        System.out.println(keys.toString());

        for (String key : keys) {
            if (key.startsWith(KEY_PREFIX)) {
                jedis.del(key);
            }

        }
    }

    public static void queryModulesByCustomId(Jedis jedis, long customId) {

        // For customId 7 this reads the set TP_CERTI_customId:7:moduleIds, and each member names
        // four string keys. A missing key prints as null.
        Set<String> set = jedis.smembers(KEY_PREFIX + "customId:" + customId + ":moduleIds");
        for (String moduleId : set) {

            String mac = jedis.get(KEY_PREFIX + "module:" + moduleId + ":mac");
            String mid = jedis.get(KEY_PREFIX + "module:" + moduleId + ":mid");
            String createTime = jedis.get(KEY_PREFIX + "module:" + moduleId + ":createTime");
            String customIdStr = jedis.get(KEY_PREFIX + "module:" + moduleId + ":customId");

             System.out.println(mac+","+mid+","+createTime+",customId:"+customIdStr);

        }
    }

    public static void main(String[] args) {

        for(int i=0;i<5200;i++){

            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Each thread returns its connection at once, then prints the object.
                    Jedis jedis=JedisPoolUtils.getJedis(System.getProperty("redis.host", "192.168.2.180"), 6379);
                    JedisPoolUtils.returnJedis(jedis);

                    System.out.println(jedis);
                }
            }).start();
        }

    }

}

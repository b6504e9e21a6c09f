package hd.lib.net;

/**
 * 网络传输
 */
public interface INetworkTransmission {
		
	/**
	 * 设置主机地址
	 */
	public void setParameters(String host, int port);
	
	/**
	 * 打开传输
	 */
	public boolean open();
	
	/**
	 * 关闭传输
	 */
	public void close();
	
	/**
	 * 发送消息
	 */
	public boolean send(String message);
	
	/**
	 * 接收数据
	 */
	public void onReceive(byte bytes[], int length);

}

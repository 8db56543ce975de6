/*
 * Opens a fresh TCP connection for a single exchange. createSocket queues a task on a one-thread
 * executor; that task picks the debug or production endpoint, connects, sends the given page, and
 * then reads the server's replies on the same socket through TcpDistributeManagement. Because the
 * executor has one thread, later calls wait until the current task returns. Any failure is logged
 * and dropped.
 */
package com.weltetia.jdpush_new.connect;

import android.content.Context;

import com.weltetia.jdpush_new.entity.MessagePage;
import com.weltetia.jdpush_new.util.CommonUtil;
import com.weltetia.jdpush_new.util.logs.Log;
import com.weltetia.jdpush_new.util.logs.LogImpl;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * tcp连接
 * 
 */
public class PushShortSocket {

	private final static String TAG = "PushShortSocket";
	private static PushShortSocket instance;

	public static PushShortSocket getInstance() {
		if (instance == null) {
			instance = new PushShortSocket();
		}
		return instance;
	}


	private ExecutorService createSocketPool = Executors.newSingleThreadExecutor();

	private Socket socketClient;

	private class createSocketThread implements Runnable{

		private MessagePage page;
		private Context context;
		private int deviceModle;
		private String appId;

		public createSocketThread(Context context, MessagePage page,int deviceModle,String appId){
			this.context=context;
			this.page=page;
			this.deviceModle=deviceModle;
			this.appId=appId;
		}

		@Override
		public void run() {
			try {
				// Each run replaces the shared socketClient field with its own new socket.
				socketClient = new Socket();
				String debug = CommonUtil.getDebug(context);
				InetSocketAddress socketAddress ;

				// Only the exact string "1" from CommonUtil.getDebug selects the debug endpoint;
				// null or any other value goes to production.
				if ("1".equals(debug)){ //1：调试环境
					/*
					 * 测试环境
					 * tcp://192.168.144.71:17000
					 */
					int port  = Integer.parseInt("17000");
					socketAddress = new InetSocketAddress("192.168.144.71", port);
				}else {
					/*
					 * 正式环境
					 */
					int port  = Integer.parseInt("2002");
					socketAddress = new InetSocketAddress("push-server.example", port);
				}
				// Connect waits up to 10 seconds; a timeout lands in the Exception branch and
				// nothing is sent.
				socketClient.connect(socketAddress, 10000);
				TcpDistributeManagement.sendMsgToJdPush(context, page, socketClient);
				TcpDistributeManagement.readMsgFromServer(context, socketClient,deviceModle,appId);
			} catch (Exception e) {
				Log log = LogImpl.getInstance();
				log.e(TAG, e.toString());
			}catch (Error e){
				Log log = LogImpl.getInstance();
				log.e(TAG, e.toString());
			}

		}

	}


	/**
	 * 发送命令
	 */
	public void createSocket(Context context, MessagePage page,int deviceModle,String appId) {
		createSocketPool.execute(new createSocketThread(context, page,deviceModle,appId));
	}


}

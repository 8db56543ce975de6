/*
 * Keeps one long-lived TCP connection to the push server and reads framed messages from it.
 * connect starts handleSocket on a one-thread pool; that loop opens the socket, marks the link up,
 * then blocks in readJMPMsg, which decodes each frame and hands valid commands to
 * JDPushEventHandler. When reading ends, isConnected drops and the loop reconnects, backing off
 * through delayReConnect after failed attempts. Outgoing messages go through a separate one-thread
 * pool to PushSocketOutput, which writes on the socket returned by getSocket.
 */
package com.weltetia.jdpush_new.connect;

import android.content.Context;

import com.weltetia.jdpush_new.constant.Command;
import com.weltetia.jdpush_new.constant.Constants;
import com.weltetia.jdpush_new.datahandle.JDPushEventHandler;
import com.weltetia.jdpush_new.entity.MessagePage;
import com.weltetia.jdpush_new.util.CommonUtil;
import com.weltetia.jdpush_new.util.NetWorkUtil;
import com.weltetia.jdpush_new.util.NumberUtil;
import com.weltetia.jdpush_new.util.SecurityUtil;
import com.weltetia.jdpush_new.util.logs.Log;
import com.weltetia.jdpush_new.util.logs.LogImpl;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PushSocket {
	private final static String TAG = "PushSocket";

	/**
	 * Count of consecutive failed connects; it picks the next back-off step and is reset to 0 on
	 * success.
	 */
	private static int connectCount = 0;
	private final String flag = "flag";

	private static PushSocket instance;

	public static PushSocket getInstance() {
		if (instance == null) {
			instance = new PushSocket();
		}
		return instance;
	}

	private ConnectThread mConnectThread;

	private boolean isConnected = false;

	/** 线程是否处于wait状态 */
	private boolean isWait = false;

	private static Socket socketClient;

	public static interface ConnectListener {
		public void onConnectSuccess();
	}

	private ExecutorService mReadMsgPool = Executors.newSingleThreadExecutor();
	private ExecutorService mSendMsgPool = Executors.newSingleThreadExecutor();

	private boolean isRun = false;

	private Log mLog;

	public PushSocket() {
		mLog = LogImpl.getInstance();
	}

	/**
	 * 连接成功
	 */
	private void connectSuccess(Context context) {
		// Resetting connectCount here restarts back-off at 3 seconds after the next failure; the
		// heart time is cleared and event 2 is posted to JDPushEventHandler.
		connectCount = 0;
		isConnected = true;

		Constants.JD_PUSH_HEART_TIME = 0;

		JDPushEventHandler.getInstance().sendJDMessage(2, context);
	}

	private void createSocket(Context context) throws IOException {
		if (socketClient != null) {
			socketClient.close();
		}
		socketClient = new Socket();
		boolean isDebug = "1".equals(CommonUtil.getDebug(context));
		InetSocketAddress socketAddress ;
		if(isDebug){
			socketAddress = new InetSocketAddress("192.168.144.71",Integer.parseInt("17000"));
		}else{
			socketAddress = new InetSocketAddress("push-server.example",Integer.parseInt("2002"));
		}
		socketClient.connect(socketAddress, 30000);
		socketClient.setKeepAlive(false);
	}

	/**
	 * 重连策略
	 */
	private void delayReConnect() {
		// Back-off grows 3 s, 10 s, 60 s, 180 s, 300 s, 420 s, then stays at 600 s because case 6
		// no longer increments. For example, after three failures connectCount is 3, so the next
		// wait is 180 s.
		int tmpDealy = 0;
		switch (connectCount) {
		case 0:
			tmpDealy = 3000;
			connectCount++;
			break;
		case 1:
			tmpDealy = 10000;
			connectCount++;
			break;
		case 2:
			tmpDealy = 60000;
			connectCount++;
			break;
		case 3:
			tmpDealy = 180000;
			connectCount++;
			break;
		case 4:
			tmpDealy = 300000;
			connectCount++;
			break;
		case 5:
			tmpDealy = 420000;
			connectCount++;
			break;
		case 6:
			tmpDealy = 600000;
			break;
		}
		// isWait lets connect() wake this thread through flag, which cuts the wait short.
		try {
			isWait = true;
			synchronized (flag) {
				flag.wait(tmpDealy);
			}
			isWait = false;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Each pass discards any old socket, checks the network, connects, then reads until the link
	 * drops. A read that ends falls back into the loop and reconnects without delay; only connect
	 * failures wait.
	 */
	private void handleSocket(Context context) {
		isRun = true;
		while (isRun) {
			if (isConnected) {
				return;
			} else {
				try {
					if (socketClient != null) {
						try {
							socketClient.close();
						} catch (IOException ex) {
							mLog.e(TAG, ex.toString());
						}
						socketClient = null;
					}

					int netWorkType = NetWorkUtil.getNetWorkType(context);
					// Network type 0 or 1 ends the loop with no connection and no retry; a later
					// connect call must start it again.
					if (netWorkType == 0) {
						return;
					}
					if (netWorkType == 1) {
						return;
					}
					
					createSocket(context);
					
				} catch (Exception e) {
					delayReConnect();
					continue;
				}
				connectSuccess(context);
				readJMPMsg(context);
			}

		}
	}

	private short readCommandType(InputStream input) {
		byte[] cmdbuff = new byte[2];
		try {
			input.read(cmdbuff);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return NumberUtil.getShortArray(cmdbuff);
	}

	private String readData(InputStream input, byte[] len) {
		String data = null;
		try {
			// 长度
			// 长度减包头的4位 就是内容体
			int dataLen = (short) (NumberUtil.getShortArray(len) - 4);
			// A length field of 20 gives a 16-byte body; a field of 4 or less yields null without
			// reading.
			if (dataLen <= 0) {
				return null;
			}
			byte[] dataBuff = new byte[dataLen];
			int dataOffset = 0;
			// input.read may return fewer bytes than asked, so the loop keeps reading until the
			// body is complete; end of stream midway returns null.
			while (dataOffset < dataLen) {
				int readLen = input.read(dataBuff, dataOffset, dataLen - dataOffset);
				if (readLen == -1) {
					return null;
				}
				dataOffset = dataOffset + readLen;
			}
			data = new StringBuffer().append(new String(dataBuff, "UTF-8")).toString();
		} catch (Exception e) {
			data = null;
		}
		return data;
	}

	/**
	 * 读取服务端发送过来的消息
	 * 
	 */
	private void readJMPMsg(Context context) {
		// Each frame read here is a 2-byte total length, a 2-byte command, then an encrypted UTF-8
		// body that is decrypted before dispatch.
		byte[] len = new byte[2];
		InputStream input = null;
		MessagePage msgBody;

		try {
			Socket client = getSocket();
			if (client == null) {
				return;
			}

			input = client.getInputStream();
			while(true){
				if(client.isClosed()){
					break;
				}
				// A -1 here means the server closed the stream, which ends the read loop.
				int ret = input.read(len);
				if (ret != -1) {
					msgBody = new MessagePage();
					short cmdType = readCommandType(input);
					msgBody.setCommand(cmdType);
					String data = readData(input, len);
					msgBody.setMsgBody(SecurityUtil.tcpDecrypt(data, context, socketClient));
					// Only commands accepted by Command.isValidRecCommand reach the event handler
					// as event 1; others are logged and skipped.
					if(Command.isValidRecCommand(msgBody.getCommand())){
						JDPushEventHandler.getInstance().sendJDMessage(1, msgBody.getCommand(), msgBody.getMsgBody(), context);
					}else{
						mLog.e(TAG, "不合法的command");
					}
				} else {
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Clearing isConnected here is what lets handleSocket's loop open a new connection
			// once reading stops.
			this.isConnected = false;
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	public void connect(Context context) {
		// While a back-off wait is in progress, this wakes it instead of queueing another
		// ConnectThread, so the retry happens at once.
		if (isWait) {
			synchronized (flag) {
				flag.notifyAll();
			}
		} else {
			mConnectThread = new ConnectThread(context);
			mReadMsgPool.execute(mConnectThread);
		}
	}

	public Socket getSocket() {
		return socketClient;
	}

	public boolean isConnected() {
		return isConnected;
	}

	/**
	 * Run as a plain task by mReadMsgPool, not started as its own thread.
	 */
	class ConnectThread extends Thread {

		private Context context;

		private ConnectThread(Context context) {
			this.context = context;
		}

		@Override
		public void run() {
			handleSocket(this.context);
		}
	}

	class SendMsgThread implements Runnable {

		private MessagePage page;
		private Context context;

		public SendMsgThread(Context context, MessagePage page) {
			this.context = context;
			this.page = page;
		}

		@Override
		public void run() {
			PushSocketOutput.getInstants().sendMsg(this.context, this.page);
		}

	}

	/**
	 * 发送命令
	 */
	public void sendMsg(Context context, MessagePage page) {
		mSendMsgPool.execute(new SendMsgThread(context, page));
	}
}

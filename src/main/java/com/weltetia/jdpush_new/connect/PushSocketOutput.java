/*
 * Encodes and writes one outgoing frame on the shared PushSocket connection. sendMsg runs
 * sendMsgToJdPush and then afterSend, both under this object's lock, so concurrent senders never
 * interleave bytes. With no socket, it asks PushSocket to connect and reports failure instead of
 * waiting.
 */
package com.weltetia.jdpush_new.connect;

import android.content.Context;
import android.text.TextUtils;

import com.weltetia.jdpush_new.constant.Command;
import com.weltetia.jdpush_new.entity.MessagePage;
import com.weltetia.jdpush_new.util.NumberUtil;
import com.weltetia.jdpush_new.util.SecurityUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

/**
 * tcp输出
 * 
 */
public class PushSocketOutput {

	private static PushSocketOutput mPushSocketOutput;
	private final String TAG = PushSocketOutput.class.getSimpleName();
	
	private PushSocketOutput(){
	}
	public static PushSocketOutput getInstants(){
		if(mPushSocketOutput==null){
			mPushSocketOutput=new PushSocketOutput();
		}
		return mPushSocketOutput;
	}
	
	/**
	 * 发送消息到push
	 */
	private synchronized boolean sendMsgToJdPush(Context context, MessagePage objMsg) {
		// A null context, a null message, or a command rejected by Command.isValidSendCommand
		// returns false before the socket is touched.
		if (context == null) {
			return false;
		}

		if (objMsg == null) {
			return false;
		}

		if (!Command.isValidSendCommand(objMsg.getCommand())) {
			return false;
		}

		boolean success = false;
		Socket client = PushSocket.getInstance().getSocket();
		OutputStream outputStream=null;
		try {
			if (client != null) {
				outputStream = client.getOutputStream();
				
				byte dataLengthByte[];//长度
				byte dataCommandByte[];//命令类型
				byte dataSendByte[];//提交数据
				byte dataByteTmp[];//用来合并上面三个byte[]的变量
				// The frame is a 2-byte length, a 2-byte command and the encrypted body, with the
				// length counting the 4 header bytes. For example, a body that encrypts to 10
				// bytes gives length 14 and a 14-byte buffer, while an empty body sends a bare
				// 4-byte header with length 4.
				if (!TextUtils.isEmpty(objMsg.getMsgBody())) {
					dataLengthByte = NumberUtil.get2ByteArray((short) (4+ SecurityUtil.encrypt(objMsg.getMsgBody()).getBytes().length));//必须包含 长度2位+命令类型2位+注册数据
					dataCommandByte= NumberUtil.get2ByteArray((short) (objMsg.getCommand()));//命令类型
					dataSendByte = SecurityUtil.encrypt(objMsg.getMsgBody()).getBytes();
					
					//将长度byte[]和命令类型byte[]以及注册数据byte[]合并起来
					dataByteTmp = new byte[4+dataSendByte.length];
					System.arraycopy(dataLengthByte, 0, dataByteTmp, 0, dataLengthByte.length);
					System.arraycopy(dataCommandByte, 0, dataByteTmp, 2, dataCommandByte.length);
					System.arraycopy(dataSendByte, 0, dataByteTmp, 4, dataSendByte.length);
				}else{
					dataLengthByte = NumberUtil.get2ByteArray((short) (4));//必须包含 长度2位+命令类型2位+注册数据
					dataCommandByte= NumberUtil.get2ByteArray((short) (objMsg.getCommand()));//命令类型
					//将长度byte[]和命令类型byte[]以及注册数据byte[]合并起来
					dataByteTmp = new byte[4];
					System.arraycopy(dataLengthByte, 0, dataByteTmp, 0, dataLengthByte.length);
					System.arraycopy(dataCommandByte, 0, dataByteTmp, 2, dataCommandByte.length);
				}
				outputStream.write(dataByteTmp);
				outputStream.flush();
				success = true;
			} else {
				PushSocket.getInstance().connect(context);
			}
		} catch (Exception e) {
			// On a write failure the stream and socket are closed, which also ends the reader in
			// PushSocket and leads its loop to reconnect.
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException ex) {}
			}

			if (client != null) {
				try {
					client.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		return success;
	}

	public  void afterSend(Context context,boolean isSuc,MessagePage objMsg) {

	}

	/**
	 * 发送消息
	 */
	public synchronized boolean sendMsg(Context context,MessagePage objMsg) {
		// The result is returned to the caller only after afterSend has received it.
		boolean success = sendMsgToJdPush(context, objMsg);
		afterSend(context, success, objMsg);
		return success;
	}
}

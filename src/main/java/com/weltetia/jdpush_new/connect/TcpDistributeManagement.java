/*
 * Frames, sends and reads push-protocol packets over a TCP socket. Each packet has a 2-byte length
 * that counts the whole packet including its 4-byte header, then a 2-byte command code, then an
 * encrypted text body. sendMsgToJdPush encrypts the body and writes one frame. readMsgFromServer
 * reads one frame, decrypts it, checks the command against Command's receive list and passes the
 * body to the matching JDPushMsgParse callback. It closes the socket afterwards in every case, and
 * its two read helpers must run command first, then body, since both consume the same stream.
 */
package com.weltetia.jdpush_new.connect;

import android.content.Context;
import android.text.TextUtils;

import com.weltetia.jdpush_new.constant.Command;
import com.weltetia.jdpush_new.datahandle.JDPushMsgParse;
import com.weltetia.jdpush_new.entity.MessagePage;
import com.weltetia.jdpush_new.util.DateUtils;
import com.weltetia.jdpush_new.util.NumberUtil;
import com.weltetia.jdpush_new.util.SecurityUtil;
import com.weltetia.jdpush_new.util.logs.Log;
import com.weltetia.jdpush_new.util.logs.LogImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;

/**
 * 对tcp数据流的处理操作
 */
public class TcpDistributeManagement {
    private static final String TAG = TcpDistributeManagement.class.getSimpleName();

    /**
     * 从服务端读数据，读取完成后关闭连接
     *
     * @param context      上下文对象
     * @param socket       链接对象
     * @param serializable
     * @param extraData    其他字段
     */
    public static void readMsgFromServer(Context context, Socket socket, int serializable, String extraData) {
        // Logs at error level with a timestamp to mark the start of a read. It runs before the
        // null check, so it also fires for a null socket.
        LogImpl.getInstance().e("===", "readMsgFromServer,%s", DateUtils.currentTime());
        Log log = LogImpl.getInstance();
        JDPushMsgParse msgparse = JDPushMsgParse.getInstance();

        // A null socket returns before the try block, so nothing is closed.
        if (socket == null) {
            return;
        }

        try {
            InputStream mInStream = socket.getInputStream();
            // The first 2 bytes hold the total packet length; for a 10-byte encrypted body they
            // encode 14. The buffer is handed to readData, which derives the body size from it.
            byte[] errCodeByte = new byte[2];
            int errCodeByteNum = mInStream.read(errCodeByte, 0, 2);
            // A result of -1 means the stream ended before any header arrived. No frame is
            // handled, and the finally block still closes the socket.
            if (errCodeByteNum != -1) {
                MessagePage messagePage = new MessagePage();
                // The command must be read before the body because both calls consume the same
                // stream in order.
                messagePage.setCommand(readCommandType(mInStream));
                messagePage.setMsgBody(SecurityUtil.decrypt(readData(mInStream, errCodeByte)));

                // Codes outside the receive list are dropped here. The return still passes through
                // finally, so the socket is closed.
                if (!Command.isValidRecCommand(messagePage.getCommand())) {
                    log.e(TAG, "command 无效,不合法的命令");
                    return;
                }

                // Codes that are valid to receive but have no case here, such as the heartbeat
                // reply or the server push command, fall to default and are ignored.
                switch (messagePage.getCommand()) {

                    case Command.PRO_REG_DT_RSP:
                        //长连接登录后注册dt返回
                        msgparse.doAfterRegistDT(context, serializable, messagePage.getMsgBody(), extraData);
                        break;
                    case Command.PRO_OPEN_MSG_RSP:
                    // Arrival confirmations and open-message replies share one handler.
                    case Command.PRO_ARRIVE_MSG_RSP:
                        msgparse.doAfterOpenMessage(context, serializable, messagePage.getMsgBody(), extraData);
                        break;
                    case Command.PRO_BIND_CLIENTID_RSP:
                        msgparse.doAfterBindClient(context, serializable, messagePage.getMsgBody(), extraData);
                        break;
                    case Command.PRO_UNBIND_CLIENTID_RSP:
                        msgparse.doAfterUnBindClientId(context, serializable, messagePage.getMsgBody(), extraData);
                        break;
                    case Command.PRO_UNBIND_CLIENTID_DT_RSP:
                        // This handler gets only the body, not the context, serializable or
                        // extraData.
                        msgparse.doAfterUnBindDT(messagePage.getMsgBody());
                        break;
                    default:
                        break;

                }
            }
        } catch (IOException e) {
            log.e(TAG, e.toString());
        } catch (Throwable e) {
            log.e(TAG, e.toString());
        } finally {
            // Closing in finally means each call handles at most one frame; reading another needs
            // a new connected socket.
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    log.e(TAG, e.toString());
                }
            }
        }
    }

    /**
     * 读取数据类型
     *
     * @param mInStream
     * @return
     */
    private static short readCommandType(InputStream mInStream) {
        short command;
        // Reads the 2-byte command that follows the length field. A read failure is only printed,
        // and the code is built from whatever the buffer then holds.
        byte[] cmdType = new byte[2];
        try {
            mInStream.read(cmdType);
        } catch (IOException e) {
            e.printStackTrace();
        }
        command = NumberUtil.getShortArray(cmdType);
        return command;
    }

    /**
     * 数据包的读取
     *
     * @param mInStream 输入流对象
     * @param errCode   当前包的字节数
     * @return 返回服务器发送的数据
     */
    private static String readData(InputStream mInStream, byte[] errCode) {

        try {
            // The length field counts the 4 header bytes, so the body is the length minus 4. A
            // value of 14 gives 10 body bytes, and a value of 4 gives 0, which returns null.
            short shortLen = NumberUtil.getShortArray(errCode);
            short dataLen = (short) (shortLen - 4);
            // A header-only packet, or a length that reads as below 4 or negative, yields null
            // rather than an empty string.
            if (dataLen <= 0) {
                return null;
            }
            byte[] byteData = new byte[dataLen];

            int size = 0;
            int len = 0;
            // read may return fewer bytes than asked, so this loops until the whole body is in.
            // With dataLen 10 and reads of 6 then 4, size goes 0, 6, 10.
            while (size < dataLen) {
                len = mInStream.read(byteData, size, dataLen - size);
                // 流已结束，数据包不完整
                if (len < 0) {
                    return null;
                }
                size += len;
            }
            return new String(byteData, "UTF-8");

        } catch (UnsupportedEncodingException e1) {
            LogImpl.getInstance().e(TAG, e1.toString());
        } catch (Exception e2) {
            LogImpl.getInstance().e(TAG, e2.toString());
        }

        // Any exception ends here with null, the same result as an empty or truncated body.
        return null;
    }


    /**
     * 发送消息至京东Push
     * 异常调用方抓
     *
     * @param message
     * @param socket
     * @throws IOException
     */
    public static void sendMsgToJdPush(Context context, MessagePage message, Socket socket) throws IOException {


        // A null context or message sends nothing and reports no error.
        if (context == null) {
            return;
        }
        if (message == null) {
            return;
        }

        OutputStream mOutStream = null;

        try {
            // A failure to get the stream is printed and rethrown; write and flush errors below
            // also propagate to the caller.
            mOutStream = socket.getOutputStream();
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }

        byte[] outByte = null;

        if (!TextUtils.isEmpty(message.getMsgBody())) {
            //长度包括长度，命令以及消息体。
            byte[] byteLen = NumberUtil.get2ByteArray((short) (SecurityUtil.encrypt(message.getMsgBody()).getBytes().length + 4));
            byte[] byteCommand = NumberUtil.get2ByteArray(message.getCommand());
            // String.getBytes() encodes the encrypted text with the platform default charset.
            byte[] data = SecurityUtil.encrypt(message.getMsgBody()).getBytes();
            // The layout is bytes 0-1 for the length, 2-3 for the command and 4 onward for the
            // body, so a 10-byte body gives a 14-byte frame.
            outByte = new byte[data.length + 4];
            System.arraycopy(byteLen, 0, outByte, 0, byteLen.length);
            System.arraycopy(byteCommand, 0, outByte, 2, byteCommand.length);
            System.arraycopy(data, 0, outByte, 4, data.length);


        } else {
            // A null or empty body sends a header-only frame with length 4, which readData on the
            // receiving side turns into a null body.
            byte[] byteLen = NumberUtil.get2ByteArray((short) 4);
            byte[] byteCommand = NumberUtil.get2ByteArray(message.getCommand());
            outByte = new byte[4];
            System.arraycopy(byteLen, 0, outByte, 0, byteLen.length);
            System.arraycopy(byteCommand, 0, outByte, 2, byteCommand.length);

        }
        if (mOutStream != null) {
            mOutStream.write(outByte);
            mOutStream.flush();
        }
        // Logged at error level after the flush, marking when the frame left.
        LogImpl.getInstance().e("===", "sendMsgToJdPush,%s", DateUtils.currentTime());

    }
}

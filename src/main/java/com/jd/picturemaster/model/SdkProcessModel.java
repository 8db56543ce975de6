/*
 * Sends images to remote processing services and writes the results back onto the same Image
 * objects. uploadImage posts one file, chosen by process status, and stores the returned URL.
 * whiteBeauty, realBeauty and addLogo post the URLs of images with upload status 257, built by
 * list2String and trimmed by splitUrl, and map the returned paths onto those images by position.
 * downLoadImage copies a local file or downloads the processed URL and hands the stream to
 * saveImage. deletePicture deletes files on a thread pool, and compressImages batch-compresses a
 * list. Results arrive through callbacks from OkHttp3Utils or the compressor, not as return
 * values.
 */
package com.jd.picturemaster.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jd.picturemaster.base.BaseMvpModel;
import com.jd.picturemaster.base.MasterConstant;
import com.jd.picturemaster.entry.Image;
import com.jd.picturemaster.utils.ThreadManager;
import com.jd.picturemaster.utils.compress.BatchCompressCallback;
import com.jd.picturemaster.utils.compress.CompressImgUtil;
import com.jd.picturemaster.utils.http.OkHttp3Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkProcessModel extends BaseMvpModel {
    /**
     * Set by deletePicture from the caller's context and read by its background task when passing
     * deleted files to notifyImage.
     */
    private Context applicationContext;

    public interface UploadImgCallBack {
        //上传图片成功
        public void onSuccess(int processType, Image image);

        //上传图片失败
        public void onError(int processType, String errorMsg, Image image);
    }


    public interface ProcessCallBack {
        //图片处理成功返回处理后的图片
        public void onSuccess(int processType, List<Image> images);

        //图片处理失败
        public void onError(int processType, String errorMsg);
    }

    public interface ImageDownLoadCallBack {
        public void onDownLoadSuccess(boolean fromDownLoad, Image data);

        public void onDownLoadError();
    }

    /**
     * 上传图片
     */
    public void uploadImage(final int processType, final Image image, final UploadImgCallBack callBack) {
        // Picks the file to send: the original path for process status 272, the temp path for 277,
        // and the crop path for any other status.
        String path = image.getProcessStatus() == 272
                ? image.getPath()
                : (image.getProcessStatus() == 277
                ? image.getTempPath() : image.getCropPath());
        File file = new File(path);
        // Upload status becomes 258 on a transport failure or an unparsable response.
        OkHttp3Utils.getInstance().uploadFile("https://gateway.example/mwp/mobileDispatch?api=diqinGw.upload&client=android&serverName=diqin&appName=diqinGw", file, new OkHttp3Utils.HttpCallBack() {
            @Override
            public void onFailure(int statusCode, String responseBody) {
                image.setUploadStatus(258);
                callBack.onError(processType, "上传图片失败", image);
            }

            @Override
            public void onSuccess(int statusCode, String responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    // A missing "data" object throws JSONException and is reported as a parse error.
                    String url = jsonObject.getJSONObject("data").optString("url");
                    // Only URLs ending in jpg or png count as success; any other URL goes to
                    // onError with the upload status unchanged.
                    if (url.endsWith("jpg") || url.endsWith("png")) {
                        image.setUrl(url);
                        image.setUploadStatus(257);
                        callBack.onSuccess(processType, image);
                    } else {
                        callBack.onError(processType, "上传图片失败", image);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    image.setUploadStatus(258);
                    callBack.onError(processType, "解析数据失败", image);
                }
            }
        });
    }

    /**
     * 上传图片处理
     */
    public void whiteBeauty(final int processType, final List<Image> imageList, final ProcessCallBack callBack) {
        // The body holds only images with upload status 257.
        String postData = String.valueOf(list2String(imageList));
        OkHttp3Utils.getInstance().doPost("http://photo-service.example/white_refine", postData, new OkHttp3Utils.HttpCallBack() {
            @Override
            public void onFailure(int statusCode, String responseBody) {
                callBack.onError(processType, responseBody);
            }

            @Override
            public void onSuccess(int statusCode, String responseBody) {
                try {
                    JSONArray jsonArray = new JSONArray(responseBody);
                    List<Image> resultList = new ArrayList<Image>();
                    // The response must be non-empty and have exactly as many entries as
                    // imageList; otherwise onError is called.
                    if (imageList.size() > 0 && imageList.size() == jsonArray.length()) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            Image image = imageList.get(i);
                            if (jsonObject != null) {
                                // One entry can give a JPEG result, which updates the original
                                // image, and a PNG result, which is added as a clone; for example,
                                // an entry with both keys adds two images to resultList.
                                String processUrl = jsonObject.optString("JPEG");
                                if (!TextUtils.isEmpty(processUrl)) {
                                    image.setProcessUrl("http://img.example/mweb/" + processUrl);
                                    image.setProcessStatus(274);
                                    image.setSelectProcess(false);
                                    image.setServerImageType(0);
                                    image.setPng(false);
                                    resultList.add(image);
                                }
                                String processUrl1 = jsonObject.optString("PNG");
                                if (!TextUtils.isEmpty(processUrl1)) {
                                    // The clone starts from the image as already updated by the
                                    // JPEG branch, then gets its own process URL, PNG flag and
                                    // server image type 1.
                                    Image image_1 = image.clone();
                                    image_1.setProcessUrl("http://img.example/mweb/" + processUrl1);
                                    image_1.setProcessStatus(274);
                                    image.setSelectProcess(false);
                                    image_1.setPng(true);
                                    image_1.setServerImageType(1);
                                    resultList.add(image_1);
                                }
                            }
                        }
                        // If no entry had a non-empty JPEG or PNG value, the unchanged input list
                        // is reported as a success.
                        if (resultList.size() > 0) {
                            callBack.onSuccess(processType, resultList);
                        } else {
                            callBack.onSuccess(processType, imageList);
                        }

                    } else {
                        callBack.onError(processType, "处理失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onError(processType, "处理失败");
                }
            }
        });
    }


    /**
     * 真实美肤处理
     */
    public void realBeauty(final int processType, final List<Image> imageList, final ProcessCallBack callBack) {
        String postData = String.valueOf(list2String(imageList));
        // The filtered list is taken before the request, so positions match the same set that
        // list2String sent.
        final List<Image> sentList = uploadedImages(imageList);
        OkHttp3Utils.getInstance().doPost("http://photo-service.example/real_refine", postData, new OkHttp3Utils.HttpCallBack() {
            @Override
            public void onFailure(int statusCode, String responseBody) {
                callBack.onError(processType, responseBody);
            }

            @Override
            public void onSuccess(int statusCode, String responseBody) {
                try {
                    JSONArray jsonArray = new JSONArray(responseBody);
                    // Maps results by position onto the uploaded images that were sent; extra
                    // results are ignored.
                    for (int i = 0; i < jsonArray.length() && i < sentList.size(); i++) {
                        Image image = sentList.get(i);
                        // The PNG flag follows the extension of the returned path in lower or
                        // upper case.
                        if (jsonArray.getString(i).endsWith("png") || jsonArray.getString(i).endsWith("PNG")) {
                            image.setPng(true);
                        } else {
                            image.setPng(false);
                        }
                        image.setProcessUrl("http://img.example/mweb/" + jsonArray.getString(i));
                        image.setProcessStatus(275);
                        image.setSelectProcess(false);
                    }
                    // The whole input list is returned, including images that were not sent and so
                    // were left unchanged.
                    callBack.onSuccess(processType, imageList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onError(processType, "处理失败");
                }
            }
        });
    }


    /**
     * 添加水印
     */
    public void addLogo(final int processType, final Image logo, final List<Image> jpgList, final ProcessCallBack callBack) {
        try {
            // Only images with uploadStatus 257 go into "urls", so the response order follows that
            // filtered subset, and results are mapped onto that subset by position.
            JSONObject postData = list2String(jpgList);
            final List<Image> sentList = uploadedImages(jpgList);
            // The logo URL is trimmed with splitUrl, the same way as the image URLs.
            postData.put("logo", splitUrl(logo.getUrl()));
            OkHttp3Utils.getInstance().doPost("http://photo-service.example/logo_add", String.valueOf(postData), new OkHttp3Utils.HttpCallBack() {
                
                @Override
                public void onFailure(int statusCode, String responseBody) {
                    callBack.onError(processType, responseBody);
                }

                @Override
                public void onSuccess(int statusCode, String responseBody) {
                    try {
                        JSONArray jsonArray = new JSONArray(responseBody);
                        for (int i = 0; i < jsonArray.length() && i < sentList.size(); i++) {
                            Image image = sentList.get(i);
                            String processUrl = jsonArray.optString(i);
                            if (processUrl.endsWith("png") || processUrl.endsWith("PNG")) {
                                image.setPng(true);
                            } else {
                                image.setPng(false);
                            }
                            image.setProcessUrl("http://img.example/mweb/" + processUrl);
                            image.setProcessStatus(276);
                            // Each image that receives a logo result gets process status 276 and
                            // goes back to upload status 256.
                            image.setUploadStatus(256);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callBack.onError(processType, "处理失败");
                        // Returning here stops onSuccess from also firing after a parse failure.
                        return;
                    }
                    callBack.onSuccess(processType, jpgList);
                }
            });
        } catch (JSONException e) {
            // A JSONException while building the request is only logged, and no callback is made.
            e.printStackTrace();
        }
    }


    /**
     * Returns the images with upload status 257 in list order, the same filter and order
     * list2String uses for "urls".
     */
    private List<Image> uploadedImages(List<Image> imageList) {
        List<Image> uploaded = new ArrayList<Image>();
        for (Image image : imageList) {
            if (image.getUploadStatus() == 257) {
                uploaded.add(image);
            }
        }
        return uploaded;
    }

    /**
     * Builds the body {"urls": [...]}. For each image with upload status 257 it prefers the
     * process URL over the plain URL, so an image that was already processed is sent in its
     * processed form.
     */
    private JSONObject list2String(List<Image> imageList) {
        JSONObject object = new JSONObject();
        List list = new ArrayList();
        for (int i = 0; i < imageList.size(); i++) {
            Image image = imageList.get(i);
            if (image.getUploadStatus() == 257) {
                String url = TextUtils.isEmpty(image.getProcessUrl()) ? image.getUrl() : image.getProcessUrl();
                list.add(splitUrl(url));
            }
        }
        JSONArray jsonArray = new JSONArray(list);
        try {
            object.put("urls", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * With "jfs" present, a URL starting with http keeps only the part from the first "jfs" on;
     * for example, a URL ending in /jfs/t1/a.jpg becomes jfs/t1/a.jpg. If the text before "jfs"
     * does not start with http, only that leading part is returned. URLs without "jfs" are
     * returned unchanged.
     */
    private String splitUrl(String url) {
        String realUrl = url;
        if (url.contains("jfs")) {
            String[] urls = url.split("jfs", 2);
            if (urls[0].startsWith("http")) {
                realUrl = "jfs" + urls[1];
            } else {
                realUrl = urls[0];
            }
        }
        return realUrl;
    }


    /**
     * 下载图片并保存
     */
    public void downLoadImage(Context context, String filePath, Image data, ImageDownLoadCallBack callBack) {
        // An empty process URL means there is no remote result, so a local file is copied instead.
        String downLoadPath = data.getProcessUrl();
        if (TextUtils.isEmpty(downLoadPath)) {
            //说明用户没有进行美肤处理，直接保存原图
            String path = data.getCropPath();
            // The original path is used only when there is no crop path and the global process
            // type is 100; if the path is still empty, no callback fires.
            if (TextUtils.isEmpty(path) && MasterConstant.PROCESS_TYPE == 100) {
                path = data.getPath();
            }
            if (!TextUtils.isEmpty(path)) {
                try {
                    saveImage(context, new FileInputStream(new File(path)), filePath, data, callBack);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    callBack.onDownLoadError();
                }
            }

        } else {
            // The PNG flag is set from the download URL before the download starts.
            data.setPng(downLoadPath.endsWith("png") || downLoadPath.endsWith("PNG"));
            OkHttp3Utils.getInstance().downLoad(downLoadPath, filePath, new OkHttp3Utils.HttpDownLoadCallBack() {
                @Override
                public void onFailure() {
                    callBack.onDownLoadError();
                }

                @Override
                public void onSuccess(InputStream is) {
                    saveImage(context, is, filePath, data, callBack);
                }
            });
        }
    }


    public void deletePicture(Context context, final List<Image> images) {
        if (context != null) {
            this.applicationContext = context.getApplicationContext();
        }
        ThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                // t counts the files passed to notifyImage.
                boolean deleteSuccess = false;
                int t = 0;
                for (Image image : images) {
                    String path = image.getPath();
                    File file = new File(path);
                    if (file.exists()) {
                        deleteSuccess = file.delete();
                    }
                    if (deleteSuccess) {
                        notifyImage(applicationContext, file);
                        t++;
                    }
                }
                // The shared thread pool proxy is shut down only when t equals the list size.
                if (t == images.size()){
                    ThreadManager.getThreadPollProxy().shutDown();
                }
            }
        });
    }

    /**
     * 压缩图片
     */
    public void compressImages(List<Image> imageList, String path, final CompressListener listener) {
        Log.v("hzc", "开始压缩======" + new Date(System.currentTimeMillis()).toString());
        // Forwards the compressed list, or the error's message, to the listener; onStart does
        // nothing.
        CompressImgUtil.build().loadList(imageList).setTargetDir(path).setCompressListener(new BatchCompressCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<Image> images) {
                listener.onSuccess(images);
                Log.v("hzc", "压缩完成======" + new Date(System.currentTimeMillis()).toString());
            }

            @Override
            public void onError(Throwable e) {
                listener.onError(e.getMessage());
            }
        }).launch(true, false);
    }


}

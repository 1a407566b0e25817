/*
 * Scans a QR code either from the live camera preview or from an image picked in the gallery, and
 * on success finishes with RESULT_OK and the decoded text in a "result" extra. The camera opens
 * only once the preview surface exists: onResume opens it directly when hasSurface is set,
 * otherwise it registers as surface callback and surfaceCreated opens it. Opening the camera
 * creates a CaptureActivityHandler, which onPause quits and drops while closing the camera. Live
 * results go through handleDecode; picked images come back in onActivityResult and are decoded by
 * decodeImage with ZXing's QRCodeReader.
 */
package com.ixrenix.trade.wallet.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.zxing.camera.CameraManager;
import com.ixrenix.trade.zxing.decoding.BitmapLuminanceSource;
import com.ixrenix.trade.zxing.decoding.CaptureActivityHandler;
import com.ixrenix.trade.zxing.decoding.InactivityTimer;
import com.ixrenix.trade.zxing.decoding.UriPathUtil;
import com.ixrenix.trade.zxing.view.ViewfinderView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class MipcaCaptureActivity extends BaseActivity implements SurfaceHolder.Callback {

    private ViewfinderView viewfinderView;
    /**
     * True while the preview surface exists; surfaceCreated sets it and surfaceDestroyed clears
     * it.
     */
    private boolean hasSurface;
    /**
     * Only ever set to null in onResume, so the decoding handler receives null formats and
     * character set.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;
    /**
     * Path of the last picked image, resolved in onActivityResult.
     */
    private String photoPath;
    private Bitmap scanBitmap;
    /**
     * Null until the camera opens and again after onPause, so getHandler can return null.
     */
    private CaptureActivityHandler handler;

    private void initCamera(SurfaceHolder surfaceHolder) {
        // If opening the camera fails, the method returns quietly and no handler is created, so no
        // live decoding starts.
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // A handler that already exists is kept, so repeated calls do not start a second one.
        if (handler == null) {
            handler = new CaptureActivityHandler(MipcaCaptureActivity.this, decodeFormats,
                    characterSet);
        }

    }

    private void emptyInit() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 二维码的布局很简单，一个Surfaceview用来预览相机，一个viewfinderview用来当扫描线
        setContentView(R.layout.activity_mipca_capture);
        // CameraManager.init must run before CameraManager.get() is used by initCamera or onPause.
        CameraManager.init(getApplication());
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);

        super.setTitle(getResources().getString(R.string.title_scanner));
        setHeaderImage(getResources().getDrawable(R.drawable.image_default_single));
        getActionBarView().findViewById(R.id.rightButton).setOnClickListener(new PickImageClickListener(this));
        emptyInit();
        hasSurface = false;
        // Created once here and shut down in onDestroy.
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            // PUSH_BUFFERS was needed for camera preview on old Android versions and is ignored on
            // newer ones.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        }
        decodeFormats = null;
        characterSet = null;

        // The beep is enabled only when the ringer is in normal mode, so silent and vibrate modes
        // stay quiet; vibration is switched on regardless.
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;

    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Quitting and clearing the handler lets the next initCamera build a new one for the
        // reopened camera.
        if (handler != null) {
            handler.quit();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 234 = image picked from the gallery by the title bar's right button.
                case 234:

                    String[] proj = {MediaStore.Images.Media.DATA};

                    // Asks the media provider for the file path column of the picked image.
                    Cursor cursor = getContentResolver().query(data.getData(), proj, null, null, null);
                    if (cursor.moveToFirst()) {

                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        photoPath = cursor.getString(columnIndex);
                        // When the provider has no path for it, UriPathUtil resolves one from the
                        // URI.
                        if (photoPath == null) {
                            photoPath = UriPathUtil.getPath(getApplicationContext(),
                                    data.getData());


                        }
                    }
                    cursor.close();


                    // decodeImage returns null for an empty path or an image without a readable QR
                    // code; then nothing is set and the screen stays open.
                    Result result = decodeImage(photoPath);

                    if (result != null) {

                        // For a ZXing Result, toString gives the decoded text.
                        String recode = result.toString();

                        if (recode.equals("")) {
                            Toast.makeText(MipcaCaptureActivity.this, "Scan failed!", Toast.LENGTH_SHORT).show();
                        } else {


                            Intent resultIntent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("result", recode);
                            resultIntent.putExtras(bundle);
                            MipcaCaptureActivity.this.setResult(RESULT_OK, resultIntent);

                        }
                        // The activity finishes for any non-null result; when the text is empty no
                        // result is set, so the caller receives RESULT_CANCELED.
                        MipcaCaptureActivity.this.finish();

                    }
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * @param barcode 得到扫描的二维码图片，可以在实现二维码扫描的时候获得扫描的图片，
     */
    public void handleDecode(Result result, Bitmap barcode) {
        // Tells the inactivity timer that a scan happened, before the beep and vibration.
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        String resultString = result.getText();
        if (resultString.equals("")) {
            Toast.makeText(MipcaCaptureActivity.this, "Scan failed!", Toast.LENGTH_SHORT).show();
        } else {
            System.out.println("Result:" + resultString);
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("result", resultString);
            resultIntent.putExtras(bundle);
            MipcaCaptureActivity.this.setResult(RESULT_OK, resultIntent);
        }
        // Also finishes on an empty scan after the toast, again without setting a result.
        MipcaCaptureActivity.this.finish();
    }


    /**
     * 解析一张图片
     *
     * @param path 如果选取的图裸图片不是本地,那么久返回null
     */
    protected Result decodeImage(String path) {

        // Empty or null paths return null before any bitmap is decoded.
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        Result result = null;
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8"); // 设置二维码内容的编码
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With this flag the first decode only fills outWidth and outHeight and returns no bitmap.
        options.inJustDecodeBounds = true; // 先获取原大小


        scanBitmap = BitmapFactory.decodeFile(path, options);


        options.inJustDecodeBounds = false; // 获取新的大小
        // The sample size is the height divided by 200 and truncated: a 1000 px tall image gives
        // 5, one of 150 px gives 0, which is raised to 1 below. BitmapFactory rounds the value
        // down to a power of two, so 5 decodes at a quarter of the size.
        int sampleSize = (int) (options.outHeight / (float) 200);
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        scanBitmap = BitmapFactory.decodeFile(path, options);
        BitmapLuminanceSource source = new BitmapLuminanceSource(scanBitmap);
        // HybridBinarizer turns the luminance data into the black and white bitmap the reader
        // works on.
        BinaryBitmap binaryBitmap = new BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source));

        com.google.zxing.qrcode.QRCodeReader reader = new com.google.zxing.qrcode.QRCodeReader();
        try {
            // Not-found, checksum and format failures are printed and leave result null.
            result = reader.decode(binaryBitmap, hints);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only the first creation opens the camera; surfaceDestroyed clears the flag again.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;

    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();

    }

    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            // Makes the hardware volume keys control the music stream, the same stream the beep
            // plays on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // beepListener is set when the object is constructed, so it is ready here although
            // declared further down.
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                // The descriptor is closed once the player has its data source.
                file.close();
                // Plays at one tenth of full volume on both channels.
                mediaPlayer.setVolume(0.10f, 0.10f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // On failure the player is dropped, so playBeepAndVibrate skips the sound.
                mediaPlayer = null;
            }
        }
    }

    /**
     * Vibration length in milliseconds.
     */
    private static final long VIBRATE_DURATION = 200L;

    private void playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };
}

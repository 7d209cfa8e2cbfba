package com.mivonex.android.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.mivonex.android.MyApplication;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers shared by the screens: dates and times, keyboard, clipboard, files and bitmaps.
 * Dates from the server are "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss"; slot times are "HH:mm".
 */
public class CommonUtils {

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Width in px of a voice message bubble: a minimum of 80dp, growing with the duration up to
     * maxSec seconds, where it reaches 60% of the screen width.
     */
    public static int calculateBubbleWidth(long milliseconds, int maxSec) {
        Context context = MyApplication.getContext();
        int minWidth = QMUIDisplayHelper.dp2px(context, 80);
        int maxWidth = (int) (QMUIDisplayHelper.getScreenWidth(context) * 0.6);
        long seconds = getSecondsByMilliseconds(milliseconds);
        if (seconds >= maxSec) {
            return maxWidth;
        }
        return minWidth + (int) ((maxWidth - minWidth) * seconds / maxSec);
    }

    /**
     * true while a bottom panel replaces the keyboard (the window is not resized), false when the
     * keyboard is about to show again (the window resizes around it).
     */
    public static void changeKeyboard(Activity activity, boolean isPanel) {
        if (isPanel) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        } else {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public static void closeKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Puts the text on the system clipboard.
     */
    public static void copy(String text) {
        ClipboardManager cm = (ClipboardManager) MyApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Number of characters, counting an emoji or other surrogate pair as one.
     */
    public static int counterChars(String str) {
        return str.codePointCount(0, str.length());
    }

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static void deleteFile(String path) {
        deleteFile(new File(path));
    }

    private static void deleteFile(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteFile(f);
            }
        }
        file.delete();
    }

    /**
     * Stops long-press copy/paste on the field: no selection and no action menu.
     */
    public static void disableCopyAndPaste(EditText editText) {
        editText.setLongClickable(false);
        editText.setTextIsSelectable(false);
        ActionMode.Callback callback = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        editText.setCustomSelectionActionModeCallback(callback);
        editText.setCustomInsertionActionModeCallback(callback);
    }

    /**
     * Full years from a "yyyy-MM-dd" birthday to today; 0 when the birthday is empty or unreadable.
     */
    public static int getAge(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return 0;
        }
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birthday);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    /**
     * JPEG bytes of the bitmap, for upload.
     */
    public static byte[] getBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /**
     * The last path segment, e.g. "a/b/c.mp4" gives "c.mp4".
     */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf("/") + 1);
    }

    /**
     * How late now is after the "yyyy-MM-dd HH:mm:ss" time, as "N分钟"; "" when that time has not
     * passed yet.
     */
    public static String getGapMinutes(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            long gap = System.currentTimeMillis() - date.getTime();
            if (gap <= 0) {
                return "";
            }
            return (gap / 60000) + "分钟";
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Masks the middle four digits, e.g. "13812345678" gives "138****5678". Shorter input comes back
     * unchanged, null as "".
     */
    public static String getHidePhoneStr(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * "yyyy-MM-dd" to "MM月dd日".
     */
    public static String getMouthDay(String date) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getNowTime1() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" message time shown as "yyyy-MM-dd HH:mm"; other text is returned as
     * is.
     */
    public static String getNowTime3(String time) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(d);
        } catch (ParseException e) {
            return time;
        }
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * Whole seconds, rounded to the nearest second (1499 ms gives 1).
     */
    public static long getSecondsByMilliseconds(long milliseconds) {
        return Math.round(milliseconds / 1000.0);
    }

    /**
     * A picked date as "yyyy-MM-dd".
     */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * Milliseconds of a "yyyy.MM.dd" date (the halves of a "start-end" validity range); null
     * when it cannot be read.
     */
    public static Long getTimeLong(String date) {
        try {
            return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Milliseconds of a "yyyy-MM-dd HH:mm" time; 0 when it cannot be read.
     */
    public static long getTimeLong2(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Milliseconds to "HH:mm".
     */
    public static String getTimeLongChangeHourMinute(long time) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * First frame of a local or remote video.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http")) {
                retriever.setDataSource(path, new java.util.HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            return retriever.getFrameAtTime();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Weekday of a date that starts with "yyyy-MM-dd" (a time after it is ignored), as "周一";
     * "" when it cannot be read.
     */
    public static String getWeekDay(String date) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            return WEEK_DAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isHaveModelFile(String path) {
        return new File(path).exists();
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities nc = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return nc != null && nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /**
     * Lower-case hex MD5 of the UTF-8 text.
     */
    public static String md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The "yyyy-MM-dd HH:mm:ss" time moved on by the given minutes, in the same form: the end of a
     * slot that starts at time.
     */
    public static String minusHalfhours(String time, int minutes) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            Date d = format.parse(time);
            return format.format(new Date(d.getTime() + minutes * 60 * 1000L));
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
    }

    public static Date parseServerTime(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void renameFile(String oldPath, String newPath) {
        new File(oldPath).renameTo(new File(newPath));
    }

    /**
     * Shows HTML in the TextView. Pictures are fetched on a worker thread and scaled to the
     * screen width less the given padding (px); the text is set on the UI thread once they are in.
     */
    public static void setHtml(final TextView textView, final String html, final int padding, final Html.TagHandler tagHandler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int maxWidth = QMUIDisplayHelper.getScreenWidth(textView.getContext()) - padding;
                final Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        try (InputStream in = new URL(source).openStream()) {
                            Bitmap bitmap = BitmapFactory.decodeStream(in);
                            Drawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
                            int width = Math.min(bitmap.getWidth(), maxWidth);
                            int height = bitmap.getHeight() * width / bitmap.getWidth();
                            drawable.setBounds(0, 0, width, height);
                            return drawable;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                }, tagHandler);
                textView.post(new Runnable() {
                    @Override
                    public void run() {
                        textView.setText(spanned);
                    }
                });
            }
        }).start();
    }

    /**
     * Base64 image text (as sent by the verification API) to a Bitmap.
     */
    public static Bitmap stringToBitmap(String string) {
        byte[] bytes = Base64.decode(string, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * true when the "HH:mm" time a is not later than b.
     */
    public static boolean timeCompare(String a, String b) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        try {
            return format.parse(a).getTime() <= format.parse(b).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }
}

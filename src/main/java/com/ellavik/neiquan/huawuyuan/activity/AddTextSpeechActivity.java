/*
 * Screen for adding or editing a text script made of a name and a note. A type extra longer than
 * 20 characters is treated as a record id: the record is loaded from the server and saved through
 * the update call. Shorter values save a new record instead. The note can also be filled from a
 * local .doc or .txt file: a storage permission check opens the file picker, onActivityResult gets
 * the path, a worker thread extracts the text, and myhandler writes it into the note field on the
 * UI thread. After a successful save, broadcasts tell other screens to refresh.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.ReadFileTextUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.usermodel.Range;

public class AddTextSpeechActivity extends BaseActivity {

    /**
     * The activity itself, used for dialogs, toasts and starting the picker.
     */
    private Context context = this;

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;

    @BindView(R.id.addtextspeech_name)
    EditText name;
    @BindView(R.id.addtextspeech_localfile)
    TextView localFile;
    @BindView(R.id.addtextspeech_notice)
    EditText notice;

    /**
     * Action of the broadcast sent after a successful update, carrying the extra type "ok".
     */
    private static String BROADCAST_ACTION = "edit";
    /**
     * Copied from the "type" extra in onCreate; callers must supply it, because initView and
     * onClick call type.length() on it.
     */
    private String type;
    /**
     * Path of the chosen file, kept so the handler can tell .doc text from .txt text when the
     * parsed result arrives.
     */
    private String localSelectedFilePath = "";
    private static final int REQUEST_CODE_LOCALFILE = 1;
    /**
     * Request code for the storage-read permission request, matched in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_addtextspeech);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // A long value is an id: a 32-character id gives edit mode and netSelect pre-fills both
        // fields, while "tracer" (6 characters) falls to add mode.
        if (type.length() > 20 ) {
            title.setText("编辑文本话术");
            netSelect();
        } else {
            title.setText("添加文本话术");
        }
        complete.setText("保存");
        complete.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.title_back, R.id.title_complete, R.id.addtextspeech_localfile})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // The note is required in both modes; the name field is not checked.
                if (TextUtils.isEmpty(notice.getText().toString().trim())) {
                    ToastUtil.showMust(context,"请输入备注");
                    return;
                }
                // Same length test as initView, so edit mode updates the existing record and add
                // mode inserts a new one.
                if (type.length() > 20) {
                    netEditUpload();
                } else {
                    netKeep();
                }
                break;
            case R.id.addtextspeech_localfile:
                chekPermission();
                break;
        }
    }

    /**
     * 动态权限请求
     */
    private void chekPermission() {
        // Without the permission, the picker is opened later from onRequestPermissionsResult once
        // the user grants it.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
        } else {
            LocalFileActivity.startIntent(context, REQUEST_CODE_LOCALFILE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // grantResults can be empty when the permission dialog is dismissed, so the length is
            // checked before indexing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LocalFileActivity.startIntent(context, REQUEST_CODE_LOCALFILE);
            } else {
                Toast.makeText(context, "请打开文件读取权限", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void netKeep() {
        DialogUtil.showLoading(context, true);
        // Creates a record from the trimmed name and note with wordsType "1"; the loading dialog
        // is dismissed only in the success callback.
        VolleyUtil.post(this, "http://203.0.113.10/telephone-operator-personal/recording/addwords.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                ToastUtil.showCompletedToast(context, "保存成功");
                // Callers that passed "tracer" also get a ref_tracer broadcast with id "3"; every
                // successful add sends ref_speech with id "1".
                if (!TextUtils.isEmpty(type) && type.equals("tracer")) {
                    Intent intent3 = new Intent();
                    intent3.setAction("ref_tracer");
                    intent3.putExtra("id", "3");
                    sendBroadcast(intent3);
                }

                    Intent intent = new Intent();
                    intent.setAction("ref_speech");
                    intent.putExtra("id", "1");
                    sendBroadcast(intent);

            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Parameters are put into the shared VolleyUtil.PostValues map, and the result of
                // the last put is returned as the parameter map.
                VolleyUtil.PostValues.put("title", name.getText().toString().trim());
                VolleyUtil.PostValues.put("remark", notice.getText().toString().trim());
                return VolleyUtil.PostValues.put("wordsType", "1");
            }
        });
    }

    /**
     * Updates the record whose id is type; the note is sent under "content" here, while netKeep
     * sends it under "remark".
     */
    private void netEditUpload() {
        DialogUtil.showLoading(context, true);

        VolleyUtil.post(this, "http://203.0.113.10/telephone-operator-personal/recording/updateWords.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                ToastUtil.showCompletedToast(context, "保存成功");

                Intent intent = new Intent();
                intent.setAction(BROADCAST_ACTION);
                intent.putExtra("type", "ok");
                sendBroadcast(intent);

            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("title", name.getText().toString().trim());
                VolleyUtil.PostValues.put("content", notice.getText().toString().trim());
                return VolleyUtil.PostValues.put("id", type);
            }
        });
    }

    /**
     * Loads one record by the id in type and fills the name from its title and the note from its
     * remark.
     */
    private void netSelect() {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(this, "http://203.0.113.10/telephone-operator-personal/recording/selectOneWords.do ", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                name.setText(baseInfo.getTitle());
                notice.setText(baseInfo.getRemark());
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("id", type);
            }
        });
    }

    /**
     * context must be an Activity, since it is cast for startActivity; a type longer than 20
     * characters opens edit mode.
     */
    public static void startIntent(Context context, String type) {
        Intent intent = new Intent(context, AddTextSpeechActivity.class);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns no Intent is ignored; the loading dialog shown here is dismissed
        // by myhandler when the text arrives.
        if (requestCode == REQUEST_CODE_LOCALFILE && data != null) {
            DialogUtil.showLoading(context,true);
            localSelectedFilePath = data.getStringExtra("localfile_selected");
            readText(data.getStringExtra("localfile_selected"));
        }
    }

    private void readText(final String filePath) {
        // File parsing runs off the main thread, and the text goes back through myhandler because
        // views may only be changed on the UI thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Message message = Message.obtain();
                    // Only the .doc and .txt suffixes are read, and the check is case-sensitive;
                    // any other path sends the message with a null obj.
                    if (filePath.endsWith(".doc")) {
                        message.obj = readAndWriterTest3(filePath);
                        LogUtil.i("textcontentfile  doc  " + readAndWriterTest3(filePath));
                    } else if (filePath.endsWith(".txt")) {
                        message.obj = ReadFileTextUtil.readFile(filePath);
                        LogUtil.i("textcontentfile  txt  " + ReadFileTextUtil.txt2String(new File(filePath)));
                    }
                    message.what = WAHT_FILE_TEXT;
                    myhandler.sendMessage(message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    private static final int WAHT_FILE_TEXT = 1;
    /**
     * The Handler is created without a Looper during field initialisation, which runs on the main
     * thread, so handleMessage runs there too.
     */
    private Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == WAHT_FILE_TEXT) {
                LogUtil.i("textcontentfile  doc handler " + (String) msg.obj);
                DialogUtil.dismissLoading();
                // Blank or empty text leaves the current note unchanged.
                if (!ValidatorUtil.isEmptyIgnoreBlank((String) msg.obj)) {
                    if (localSelectedFilePath.endsWith(".doc")) {
                        // Example: the .doc text "a b\tc" becomes "a\nb\nc"; each whitespace
                        // character becomes its own newline, so two spaces give two line breaks.
                        Pattern p = Pattern.compile("\\s");
                        Matcher m = p.matcher((String) msg.obj);
                        notice.setText(m.replaceAll("\n")); //每个空白字符替换为换行
                    } else {
                        notice.setText((String) msg.obj);
                    }
                }
            }
        }
    };

    /**
     * 解析word
     */
    public static String readAndWriterTest3(String filePath) throws IOException {
        // Returns only the text from doc.getText(). If opening or parsing throws, it returns ""
        // because the exception is caught and printed here. getDocumentText and the range text are
        // only logged.
        File file = new File(filePath);
        FileInputStream fis = null;
        String filevalue = "";
        try {
            fis = new FileInputStream(file);
            HWPFDocument doc = new HWPFDocument(fis);
            LogUtil.i("textcontentis doc1 " + doc.getDocumentText());
            //获取word文档中的文本
            StringBuilder text = doc.getText();
            filevalue += text;
            LogUtil.i("textcontentis doc2 " + text);
            //获取word文本
            Range range = doc.getRange();
            LogUtil.i("textcontentis doc3 " + range.text());

            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return filevalue;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}

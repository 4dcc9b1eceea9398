/*
 * Shows an error message passed in the "message" extra with one button that closes every tracked
 * activity; back is consumed, so that button is the only way out.
 */
package net.belrobex.library.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import net.belrobex.library.R;
import net.belrobex.library.app.ActivityManager;

public class ErrorDialogActivity extends BaseActivity {

    private TextView btnCancel;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_error_view;
    }

    public static void startErrorDialog(Context context, String message) {
        Intent intent = new Intent(context, ErrorDialogActivity.class);
        intent.putExtra("message", message);
        // NEW_TASK lets the page be started from a context that is not an activity, such as a
        // service.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        btnCancel = (TextView) findViewById(R.id.btnCancel);
        ((TextView) findViewById(R.id.tvMessage)).setText(getIntent().getStringExtra("message"));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes every activity tracked by ActivityManager, not just this dialog.
                ActivityManager.getInstance().finishAllActivity();
            }
        });
    }

    @Override
    public void business() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Base for chat screens. It sets the subclass's layout, reads the session account and an optional
 * customization from the launching intent, then installs the subclass's fragment. Back presses go
 * to that fragment first, and activity results go to both the fragment and the customization.
 */
package com.valvilia.counsellor.main.activity;

import android.content.Intent;
import android.os.Bundle;

import com.valvilia.counsellor.main.MessageFragment;
import com.netease.nim.uikit.api.model.session.SessionCustomization;

public abstract class BaseMessageActivity extends MyBaseActivity {

    protected String sessionId;

    private MessageFragment messageFragment;
    private SessionCustomization customization;

    protected abstract void initToolBar();

    protected abstract MessageFragment fragment();

    protected abstract int getContentViewId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());

        parseIntent();
        // parseIntent runs first, so sessionId is already set when the subclass builds its
        // fragment.
        messageFragment = (MessageFragment) switchContent(fragment());
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs only when there is no fragment or the fragment didn't consume
        // the press.
        if (messageFragment == null || !messageFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (messageFragment != null) {
            messageFragment.onActivityResult(requestCode, resultCode, data);
        }

        if(customization != null) {
            customization.onActivityResult(this, requestCode, resultCode, data);
        }
    }


    private void parseIntent() {
        sessionId = getIntent().getStringExtra("account");
        customization = (SessionCustomization) getIntent().getSerializableExtra("customization");
    }
}

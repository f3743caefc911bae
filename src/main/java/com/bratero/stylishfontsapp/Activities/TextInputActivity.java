/*
 * Single-field text editor. onCreate fills the field and its colour from the intent; Done packs
 * the edited text and the unchanged colour into an OK result and finishes.
 */
package com.bratero.stylishfontsapp.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import app.editor.listeners.ActionClickListener;

import com.bratero.stylishfontsapp.MainActivity;
import com.bratero.stylishfontsapp.R;

/**
 * Edits the text of a text item. Started for request 54 with extras "text" and "textColor"; Done
 * returns both, back (ActionClickListener mode 7) returns nothing.
 */
public class TextInputActivity extends MainActivity implements View.OnClickListener {
    public final TextInputActivity activity = this;
    public EditText inputEditText;
    public int textColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_input);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ActionClickListener(this, 7));
        // Black is used when the caller sends no colour.
        textColor = getIntent().getIntExtra("textColor", Color.BLACK);
        inputEditText = findViewById(R.id.inputEditText);
        // A missing "text" extra gives null, which TextView shows as an empty field.
        inputEditText.setText(getIntent().getStringExtra("text"));
        inputEditText.setTextColor(textColor);
        findViewById(R.id.doneButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent result = new Intent();
        result.putExtra("text", inputEditText.getText().toString());
        // The colour is returned as received, since this screen never changes it.
        result.putExtra("textColor", textColor);
        // The OK result is set before finish so the caller receives it.
        setResult(RESULT_OK, result);
        finish();
    }
}

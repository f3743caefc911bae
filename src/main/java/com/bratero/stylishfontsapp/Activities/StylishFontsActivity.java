/*
 * Font picker screen. onCreate reads the stored sub-type, loads the font list with it, builds an
 * inline ColorPresenter whose rows are plain TextViews, picks the starting selected row and
 * registers itself as the selection listener. The presenter tracks selectedPosition;
 * onItemSelected only persists the choice, and only for unlocked fonts.
 */
package com.bratero.stylishfontsapp.Activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.colors.ColorChangeEvent;
import app.colors.ColorPresenter;
import app.dialogs.ActiveDialogHolder;
import app.editor.listeners.ActionClickListener;
import app.editor.listeners.ClickDispatcher;
import app.items.FontItemState;
import app.listeners.SelectionListener;

import models.FontType;

import com.bratero.stylishfontsapp.MainActivity;
import com.bratero.stylishfontsapp.R;

import java.util.ArrayList;

/**
 * The all_fonts list: a tap selects a font unless it is locked (ClickDispatcher mode 11), and the
 * selected font's sub-type is stored, so the screen reopens with it selected.
 */
public class StylishFontsActivity extends MainActivity implements SelectionListener {
    /**
     * Preference key holding the sub-type of the last unlocked font the user selected.
     */
    public static final String KEY_FONT_TYPE = "pref_font_sub_type";
    public ArrayList<FontItemState> fonts;
    public ColorPresenter rows;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stylish_fonts);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ActionClickListener(this, 5));
        // The stored sub-type is current; before any choice, each font keeps the list's own flag.
        String current = ActiveDialogHolder.getPreferences(this).getString(KEY_FONT_TYPE, "");
        fonts = loadFontList(this, new FontType(current));

        rows = new ColorPresenter() {
            @Override
            public int getItemCount() {
                return fonts.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Rows are built in code with no layout inflation; ColorChangeEvent wraps each one
                // as its view holder.
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ColorChangeEvent(row);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                FontItemState font = fonts.get(position);
                TextView row = (TextView) holder.itemView;
                // The name, dimmed while locked and tinted while selected.
                row.setText(font.fontName);
                // Padding is in pixels, so it does not scale with screen density.
                row.setPadding(40, 28, 40, 28);
                row.setAlpha(font.locked ? 0.5f : 1f);
                row.setBackgroundColor(position == selectedPosition ? 0x3300AAFF : Color.TRANSPARENT);
                // A new listener per bind keeps the holder and font paired with the row's current
                // position after recycling.
                row.setOnClickListener(new ClickDispatcher(this, holder, font, 11));
            }
        };
        // The stored font wins over an entry that the list flags selected.
        for (int i = 0; i < fonts.size(); i++) {
            // The first selected entry is taken while none is chosen yet; a later selected entry
            // replaces it only if its subType equals the stored one. With entries 0 and 3 flagged
            // and entry 3 matching, selectedPosition ends at 3; if none match, it stays 0.
            if (fonts.get(i).selected && (rows.selectedPosition < 0 || fonts.get(i).subType.equals(current))) rows.selectedPosition = i;
        }
        // Set only after the starting row is chosen, so that pick is not reported as a user
        // selection.
        rows.listener = this;
        ((RecyclerView) findViewById(R.id.fonts_recycler)).setAdapter(rows);
    }

    /** The presenter keeps the selection; a font that is not locked is stored as the user's. */
    @Override
    public void onItemSelected(int position) {
        FontItemState font = fonts.get(position);
        if (!font.locked) {
            // apply writes asynchronously; a locked font is never stored, so reopening restores
            // the last unlocked choice.
            ActiveDialogHolder.getPreferences(this).edit().putString(KEY_FONT_TYPE, font.subType).apply();
        }
    }
}

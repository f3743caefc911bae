package com.bratero.stylishfontsapp.Activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.colors.ColorChangeEvent;
import app.colors.ColorPresenter;
import app.editor.listeners.ActionClickListener;
import app.editor.listeners.ClickDispatcher;
import app.items.FontItemState;
import app.listeners.SelectionListener;

import c2.FontType;

import com.bratero.stylishfontsapp.MainActivity;
import com.bratero.stylishfontsapp.R;

import java.util.ArrayList;

/** The all_fonts list: a tap selects a font unless it is locked (ClickDispatcher mode 11). */
public class StylishFontsActivity extends MainActivity implements SelectionListener {
    public ArrayList<FontItemState> fonts;
    public ColorPresenter rows;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stylish_fonts);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ActionClickListener(this, 5));
        // No sub-type is current here, so each font keeps its stored selection.
        fonts = loadFontList(this, new FontType(""));

        rows = new ColorPresenter() {
            @Override
            public int getItemCount() {
                return fonts.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ColorChangeEvent(new TextView(parent.getContext()));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                FontItemState font = fonts.get(position);
                TextView row = (TextView) holder.itemView;
                // The name, dimmed while locked and tinted while selected.
                row.setText(font.fontName);
                row.setPadding(40, 28, 40, 28);
                row.setAlpha(font.locked ? 0.5f : 1f);
                row.setBackgroundColor(position == selectedPosition ? 0x3300AAFF : Color.TRANSPARENT);
                row.setOnClickListener(new ClickDispatcher(this, holder, font, 11));
            }
        };
        for (int i = fonts.size() - 1; i >= 0; i--) {
            if (fonts.get(i).selected) rows.selectedPosition = i;
        }
        rows.listener = this;
        ((RecyclerView) findViewById(R.id.fonts_recycler)).setAdapter(rows);
    }

    /** The presenter keeps the selection itself. */
    @Override
    public void onItemSelected(int position) {
    }
}

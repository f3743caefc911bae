package com.bratero.stylishfontsapp.Activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FontListPresenter;
import app.adapters.FontSelectEvent;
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

/**
 * The all_fonts list, twice: under FontListPresenter a tap toggles a font's selection (mode 9);
 * under ColorPresenter a tap selects it unless it is locked (mode 11).
 */
public class StylishFontsActivity extends MainActivity implements SelectionListener {
    public ArrayList<FontItemState> fonts, styles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stylish_fonts);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ActionClickListener(this, 5));
        // No sub-type is current here, so each font keeps its stored selection.
        FontType noType = new FontType("");
        fonts = loadFontList(this, noType);
        styles = loadFontList(this, noType);

        FontListPresenter fontRows = new FontListPresenter() {
            @Override
            public int getItemCount() {
                return fonts.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new FontSelectEvent(new TextView(parent.getContext()));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindRow(holder, fonts.get(position), position == selectedPosition, new ClickDispatcher(this, holder, fonts.get(position), 9));
            }
        };
        ColorPresenter styleRows = new ColorPresenter() {
            @Override
            public int getItemCount() {
                return styles.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ColorChangeEvent(new TextView(parent.getContext()));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindRow(holder, styles.get(position), position == selectedPosition, new ClickDispatcher(this, holder, styles.get(position), 11));
            }
        };
        fontRows.listener = this;
        styleRows.listener = this;
        ((RecyclerView) findViewById(R.id.fonts_recycler)).setAdapter(fontRows);
        ((RecyclerView) findViewById(R.id.styles_recycler)).setAdapter(styleRows);
    }

    /** A row shows the font's name, dimmed while locked and tinted while selected. */
    static void bindRow(RecyclerView.ViewHolder holder, FontItemState font, boolean selected, ClickDispatcher click) {
        TextView row = (TextView) holder.itemView;
        row.setText(font.fontName);
        row.setPadding(40, 28, 40, 28);
        row.setAlpha(font.locked ? 0.5f : 1f);
        row.setBackgroundColor(selected ? 0x3300AAFF : Color.TRANSPARENT);
        row.setOnClickListener(click);
    }

    /** The presenters keep the selection themselves. */
    @Override
    public void onItemSelected(int position) {
    }
}

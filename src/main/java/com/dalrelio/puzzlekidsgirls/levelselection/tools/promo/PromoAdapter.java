/*
 * Supplies one view per promo ItemModel to a host layout. Each view is an image that reports its
 * app to the listener when tapped, and its icon is fetched by the PromoLoader. Listener and loader
 * are set through chained setters after construction, and either may stay null.
 */
package com.dalrelio.puzzlekidsgirls.levelselection.tools.promo;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.promo.model.ItemModel;
import com.dalrelio.puzzlekidsgirls.R;
import com.dalrelio.puzzlekidsgirls.levelselection.PuzzleMenuListener;

import java.util.ArrayList;

public class PromoAdapter extends BaseAdapter {

    private LayoutInflater lInflater;
    private ArrayList<ItemModel> promoList;
    private PuzzleMenuListener listener;
    private PromoLoader promoLoader;


    /**
     * The list is kept by reference, so later changes to the same list show up in getCount and
     * getView.
     */
    public PromoAdapter(Context context, ArrayList<ItemModel> promoList) {
        this.promoList = promoList;
        lInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public PromoAdapter setListener(PuzzleMenuListener listener) {
        this.listener = listener;
        return this;
    }

    public PromoAdapter setPromoLoader(PromoLoader promoLoader) {
        this.promoLoader = promoLoader;
        return this;
    }

    @Override
    public int getCount() {
        return promoList.size();
    }

    @Override
    public Object getItem(int position) {
        return promoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled view is reused as it is; a new one is inflated without attaching, which
        // leaves adding it to the parent.
        if (convertView == null)
            convertView = lInflater.inflate(R.layout.promo_item, parent, false);

        final ItemModel model = promoList.get(position);
        ImageView promoImage = convertView.findViewById(R.id.promoImage);
        // The listener is read at click time, so a listener set after getView still receives the
        // clicks.
        promoImage.setOnClickListener(view -> {
            if (listener != null) listener.onToolsPromoClick(model.getApp());
        });

        if (promoLoader != null)
            promoLoader.loadPromoIconFromOnline(promoImage, Uri.parse("http://promo.studio.example/puzzlekidsgirls/" + model.getIcon()));

        return convertView;
    }
}

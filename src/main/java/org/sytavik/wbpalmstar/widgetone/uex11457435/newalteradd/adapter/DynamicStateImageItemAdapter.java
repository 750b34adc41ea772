/*
 * Shows images whose paths arrive as strings, one ImageView per path, each loaded with Glide after
 * backslashes are normalised. Tapping an image starts ShowBigImageActivity with the tapped
 * position as "index" and the whole path list as "picpaths". Rows are recycled through the
 * ViewHodler tag, and every bind sets both the image and its click listener again.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.List;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;
import org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.activity.ShowBigImageActivity;

/*
 * item里面的图片放的adapter
 */

public class DynamicStateImageItemAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference; the same list object is read for display and sent to
     * ShowBigImageActivity.
     */
    private List<String> datas;

    public DynamicStateImageItemAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHodler hodler;
        View itemView;
        if (convertView == null) {
            hodler = new ViewHodler();
            itemView = inflater.inflate(R.layout.dynamicstateimageitemadapter_item, null);
            hodler.dynamicstateimageitemadapter_photo_img = (ImageView) itemView.findViewById(R.id.dynamicstateimageitemadapter_photo_img);
            itemView.setTag(hodler);
        } else {
            itemView = convertView;
            hodler = (ViewHodler) convertView.getTag();
        }
        // Backslashes become forward slashes before loading; for example, "pics\a.jpg" becomes
        // "pics/a.jpg". The string stored in datas itself is not changed.
        String path = datas.get(position).replace("\\", "/");
        Log.e("ssss", datas.get(position));
        Glide.with(context).load(path).into(hodler.dynamicstateimageitemadapter_photo_img);
        // The listener is installed again on every bind, so the captured final position matches
        // the image now shown in a recycled row.
        hodler.dynamicstateimageitemadapter_photo_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShowBigImageActivity.class);
                intent.putExtra("index", position);
                // The cast only works if datas is a Serializable List such as ArrayList; otherwise
                // it throws ClassCastException. The extra holds the paths as stored in datas, not
                // the slash-replaced ones.
                intent.putExtra("picpaths", (Serializable) datas);
                context.startActivity(intent);
            }
        });
        return itemView;
    }


    class ViewHodler {
        public ImageView dynamicstateimageitemadapter_photo_img;
    }
}

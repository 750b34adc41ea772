/*
 * Dialog that shows three payment-option views and reports which one is tapped through
 * OnPayClickListener.payClick, passing 1, 2 or 3. The layout is inflated and the click handlers
 * are wired in onCreate, so the public view fields remain null until the dialog is first created,
 * typically by show(). Only the constructor that takes a listener sets listener; the other two
 * leave it null.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class PayDialog extends Dialog {

    //上下文
    Context mContext;

    public View unionIv;
    public View visaIv;
    public View masterIv;
    public OnPayClickListener listener = null;

    public interface OnPayClickListener {

        /**
         * index identifies the tapped option: 1 for iv_pay_union, 2 for iv_pay_visa, 3 for
         * iv_pay_master.
         */
        void payClick(int index);
    }

    public PayDialog(Context context) {
        super(context);
        mContext = context;
    }

    public PayDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    public PayDialog(Context context, OnPayClickListener onPayClickListener) {
        super(context);
        mContext = context;
        listener = onPayClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflater comes from the context given to the constructor rather than getContext(),
        // so inflation uses mContext's theme.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //获取自定义布局
        View view = inflater.inflate(R.layout.view_pay_dialog, null);
        unionIv = view.findViewById(R.id.iv_pay_union);
        visaIv = view.findViewById(R.id.iv_pay_visa);
        masterIv = view.findViewById(R.id.iv_pay_master);


        unionIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.payClick(1);
            }
        });

        visaIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.payClick(2);
            }
        });

        masterIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.payClick(3);
            }
        });

        // The view was inflated without a parent, so setContentView makes it the dialog's content
        // with default layout parameters.
        setContentView(view);
    }

}

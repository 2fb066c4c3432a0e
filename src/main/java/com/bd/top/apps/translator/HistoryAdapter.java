/*
 * Binds a list of HistoryItem entries to rows of the custom_list layout. Each row shows the input
 * text, its translation, a date and a time, with two buttons that copy the input or the
 * translation to the clipboard. Rows are recycled through the ViewHolder stored as each row's tag,
 * so findViewById runs only once per inflated row.
 */
package com.bd.top.apps.translator;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class HistoryAdapter extends ArrayAdapter<HistoryItem>
{
    Context context;
    ArrayList<HistoryItem> items;
    private ClipData clipData;
    private ClipboardManager clipboardManager;
    public HistoryAdapter(Context context, ArrayList<HistoryItem> items)
    {
        super(context,R.layout.custom_list,items);
        this.context=context;
        this.items=items;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        HistoryItem item = getItem(position);
        final ViewHolder viewHolder;

        // A null convertView means no row is available for reuse, so the layout is inflated and
        // its six views are cached in a new holder. Otherwise the holder saved by setTag is read
        // back.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.custom_list, parent, false);
            viewHolder.inputText = convertView.findViewById(R.id.txtView1);
            viewHolder.translatedText = convertView.findViewById(R.id.txtViewTrans);
            viewHolder.dateText = convertView.findViewById(R.id.txtView2);
            viewHolder.timeText = convertView.findViewById(R.id.txtView3);
            viewHolder.inputCopyButton = convertView.findViewById(R.id.inputTextCopy);
            viewHolder.translatedCopyButton = convertView.findViewById(R.id.transTextCopy);

            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.inputText.setText(item.getInputText());
        viewHolder.translatedText.setText(item.getTranslatedText());
        // The labels are added here, so getDate and getTime supply only the bare values.
        viewHolder.dateText.setText("Date: "+item.getDate());
        viewHolder.timeText.setText("Time: "+item.getTime());

         // Listeners are set again on every bind because a recycled row may now show a different
         // item. Each listener reads its TextView at click time, so it copies what the row
         // currently displays.
         viewHolder.inputCopyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // clipData and clipboardManager are adapter fields shared by every row and both
                // buttons, and each click overwrites them. The label _text becomes the clip's
                // description.
                clipData = ClipData.newPlainText("_text",viewHolder.inputText.getText().toString());
                clipboardManager =(ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

                clipboardManager.setPrimaryClip(clipData);

                Toast.makeText(context,"Copy to clipboard",Toast.LENGTH_SHORT).show();



            }
        });

        viewHolder.translatedCopyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                clipData = ClipData.newPlainText("_text",viewHolder.translatedText.getText().toString());
                clipboardManager =(ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

                clipboardManager.setPrimaryClip(clipData);

                Toast.makeText(context,"Copy to clipboard",Toast.LENGTH_SHORT).show();



            }
        });

        return convertView;

    }
    public class ViewHolder {

        TextView inputText;
        TextView translatedText;
        TextView dateText;
        TextView timeText;
        ImageView inputCopyButton;
        ImageView translatedCopyButton;
    }
}

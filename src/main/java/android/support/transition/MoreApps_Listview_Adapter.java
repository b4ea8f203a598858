/*
 * Builds list rows from a DataModel list, each showing an image, a title and an optional section
 * header and description. getView inflates a new row on every call, without reusing convertView,
 * and reads the row's values from dataModels by position. Text values go through Html.fromHtml,
 * and a header or description of one character or fewer is hidden.
 */
package android.support.transition;

import android.content.Context;
import android.support.design.widget.DataModel;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ca.alvilio.bd.R;

import java.util.ArrayList;
import java.util.List;

public class MoreApps_Listview_Adapter extends ArrayAdapter {

    /**
     * The empty list is replaced by the constructor argument, and getCount reports that list's
     * size.
     */
    private List<DataModel> dataModels = new ArrayList<>();

    /**
     * These hold the values of the row most recently drawn and are overwritten on every getView.
     */
    String typeImage = "";
    String subonesh = "";
    String desc = "";
    String subthree = "";
    String subfour = "";
    String subfive = "";

    private Context context;

    public MoreApps_Listview_Adapter(Context context, int resource, List<DataModel> dataModels){
        super(context,resource,dataModels);
        this.context = context;
        this.dataModels = dataModels;
    }

    @Override
    public int getCount(){
        return dataModels.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.moreapps_listview_entry_item, parent,false);



        ImageView single_image = view.findViewById(R.id.listSingleIv);
        TextView title_txt = view.findViewById(R.id.listSingleTv);
        TextView sec_header = view.findViewById(R.id.sectionheaderTv);
        TextView desc_txt = view.findViewById(R.id.desctv);



        typeImage = dataModels.get(position).getMainImage();
        subonesh = dataModels.get(position).getSubOneSh();
        desc = dataModels.get(position).getSubTwoSh();


        // An image name of one character or fewer after trimming uses the default drawable;
        // otherwise the name is looked up as an R.drawable field by reflection, and a missing
        // field only prints the stack trace and leaves the image empty.
        if(typeImage.trim().length()>1)
        {
            try {
                int resID = R.drawable.class.getField(typeImage).getInt(null);
                single_image.setImageResource(resID);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        else
        {
            single_image.setImageResource(R.drawable.ic_launcher_background);
        }


        title_txt.setText(Html.fromHtml(dataModels.get(position).getMaintitle()));

        // Same one-character rule as the image; GONE also removes the header's space from the row.
        if(subonesh.trim().length()>1)
        {
            sec_header.setText(Html.fromHtml(subonesh));
        }
        else
        {
            sec_header.setVisibility(View.GONE);
        }


        if(desc.trim().length()>1)
        {
            desc_txt.setText(Html.fromHtml(desc));
        }
        else
        {
            desc_txt.setVisibility(View.GONE);
        }


        return view;
    }

}

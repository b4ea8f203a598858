/*
 * Binds the main list, reading the list it was given and writing nothing back. Each row gets a
 * drawable chosen by the name in getMainImage and a title from getMaintitle. It also gets a
 * section header and description, each hidden when blank.
 */
package android.support.annotation;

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

import java.util.List;

public class Main_Listview_Adapter extends ArrayAdapter{

    /**
     * Kept from the constructor; getCount reports its size, so the adapter shows exactly the items
     * in this list.
     */
    private List<DataModel> dataModels;
    private Context context;

    /**
     * Scratch values rewritten on each getView call and read only within that call.
     */
    String ImageType = "";
    String SectionHeaderType = "";
    String DescriptionType = "";

    public Main_Listview_Adapter(Context context, int resource, List<DataModel> objects) {
        super(context, resource, objects);
        this.context = context;
        this.dataModels = objects;
    }

    @Override
    public int getCount() {
        return dataModels.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used, so each row starts with
        // all views visible and the GONE checks below never need undoing.
        final View rootView = LayoutInflater.from(context).inflate(R.layout.main_listview_entry_items, parent, false);

        TextView sectionHeader = rootView.findViewById(R.id.Section_Header);
        ImageView imageView = rootView.findViewById(R.id.Image);
        TextView name = rootView.findViewById(R.id.Name);
        TextView description = rootView.findViewById(R.id.Description);


        ImageType = dataModels.get(position).getMainImage();
        SectionHeaderType = dataModels.get(position).getSubOneSh();
        DescriptionType = dataModels.get(position).getSubTwoSh();

        // A trimmed name longer than one character is looked up as an R.drawable field by
        // reflection. If the lookup misses, the exception is printed and the image keeps its
        // inflated state.
        if(ImageType.trim().length() > 1){
            try {
                int id = R.drawable.class.getField(ImageType).getInt(null);
                imageView.setImageResource(id);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } else{
            imageView.setImageResource(R.drawable.ic_launcher_background);
        }

        name.setText(Html.fromHtml(dataModels.get(position).getMaintitle()));

        // Header and description are shown only with more than one non-blank character; for
        // example " x " trims to "x" and is hidden.
        if(SectionHeaderType.trim().length() > 1) sectionHeader.setText(Html.fromHtml(SectionHeaderType));
        else sectionHeader.setVisibility(View.GONE);

        if(DescriptionType.trim().length() > 1) description.setText(Html.fromHtml(DescriptionType));
        else description.setVisibility(View.GONE);

        return rootView;

    }
}

/*
 * Shows saved contacts in a list, one inflated row per DataModel, and lets each row's button
 * remove that contact from favorites. getView fills the row's text fields from the model through
 * Html.fromHtml, picks a drawable by the name in getFinalImage, and hides the description when it
 * is blank. The click handler deletes from the saves table in the private Saves database, then
 * drops the item from the list the adapter holds and calls notifyDataSetChanged so the rows are
 * drawn again from dataModels.
 */
package android.support.annotation;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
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

public class Favorite_Listview_Adapter extends ArrayAdapter{

    /**
     * Holds the list passed to the constructor; getCount and the click handler both use it, so
     * removing an item here shrinks the visible list.
     */
    private List<DataModel> dataModels = new ArrayList<>();
    private Context context;

    /**
     * typeImage and des are overwritten on each bind, so they hold only the row bound most
     * recently.
     */
    String typeImage = "";
    String subonesh = "";
    String des = "";
    SQLiteDatabase Favorite_DB;

    public Favorite_Listview_Adapter(Context context, int resource, List<DataModel> objects) {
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
        final View rootView = LayoutInflater.from(context).inflate(R.layout.final_listview_entry, parent, false);

        // Opened on the first bind and kept, so the click listener reads the same handle. The saves
        // table is created by Search_Listview_Adapter.
        if (Favorite_DB == null) {
            Favorite_DB = context.openOrCreateDatabase("Saves", Context.MODE_PRIVATE, null);
        }
        TextView designation = rootView.findViewById(R.id.Designation);
        TextView mobile = rootView.findViewById(R.id.Mobile);
        TextView telephone = rootView.findViewById(R.id.Telephone);
        TextView fax = rootView.findViewById(R.id.Fax);
        TextView email = rootView.findViewById(R.id.Email);
        TextView subone = rootView.findViewById(R.id.Section_Header);
        TextView subtwo = rootView.findViewById(R.id.Description);
        ImageView dotImage = rootView.findViewById(R.id.Image);
        ImageView favoriteBtn = rootView.findViewById(R.id.Favorite_Btn);



        typeImage = dataModels.get(position).getFinalImage();
        des = dataModels.get(position).getSubTwoSh();

        // A trimmed name of zero or one character falls back to the launcher background. A longer
        // name is looked up by reflection as an R.drawable field of that exact name, so "star"
        // would resolve to the id of R.drawable.star. If no such field exists, the exception is
        // printed and the image is left as inflated.
        if(typeImage.trim().length() > 1){
            try {
                int id = R.drawable.class.getField(typeImage).getInt(null);
                dotImage.setImageResource(id);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } else{
            dotImage.setImageResource(R.drawable.ic_launcher_background);
        }
        designation.setText(Html.fromHtml(dataModels.get(position).getName()));
        mobile.setText(Html.fromHtml(dataModels.get(position).getMobOne()));
        telephone.setText(Html.fromHtml(dataModels.get(position).getMobTwo()));
        fax.setText(Html.fromHtml(dataModels.get(position).getFax()));
        email.setText(Html.fromHtml(dataModels.get(position).getEmail()));

        if(subonesh.trim().length() > 1) subone.setText(Html.fromHtml(subonesh));
        else subone.setVisibility(View.GONE);

        // A blank or one-character description hides the view rather than showing near-empty text.
        if(des.trim().length() > 1) subtwo.setText(Html.fromHtml(des));
        else subtwo.setVisibility(View.GONE);


        favoriteBtn.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The delete matches on name, so every saved row with this name is removed,
                    // not just one.
                    Favorite_DB.execSQL("DELETE FROM saves WHERE name = ?",new String[]{dataModels.get(position).getName()});
                    // position is the value captured at bind time. notifyDataSetChanged makes the
                    // list bind its visible rows again, so later clicks capture the shifted
                    // positions.
                    dataModels.remove(position);
                    notifyDataSetChanged();
                }
            }

        );

        return rootView;

    }
}

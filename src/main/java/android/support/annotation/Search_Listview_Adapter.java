/*
 * Binds search results, each with a toggle that saves or unsaves the contact in the saves table of
 * the private Saves database. Each bind fills the row from the model and sets the button icon from
 * isSaved. On click the handler reads the saved state again, then either inserts the contact's
 * fields as a new row or deletes the rows with its name. It then flips the icon to match. The
 * favorites adapter reads and deletes from this same table.
 */
package android.support.annotation;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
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

public class Search_Listview_Adapter extends ArrayAdapter{

    private List<DataModel> dataModels;
    private Context context;

    String ImageType = "";
    String SectionHeaderType = "";
    String DescriptionType = "";
    /**
     * Opened lazily in getView; isSaved uses it, so isSaved must not be called before the first
     * bind.
     */
    SQLiteDatabase Favorite_DB;

    public Search_Listview_Adapter(Context context, int resource, List<DataModel> objects) {
        super(context, resource, objects);
        this.context = context;
        this.dataModels = objects;
    }

    /**
     * savestate is 1 for not saved and 2 for saved, and flag is the last isSaved result. Both are
     * shared by every row, so they describe only the most recent bind or click.
     */
    int savestate;
    boolean flag;

    @Override
    public int getCount() {
        return dataModels.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View rootView = LayoutInflater.from(context).inflate(R.layout.search_listview_entry, parent, false);

        // Opened on the first bind and kept; the table is made sure of on every bind, so
        // isSaved and the click handler never run before it exists.
        if (Favorite_DB == null) {
            Favorite_DB = context.openOrCreateDatabase("Saves", Context.MODE_PRIVATE, null);
        }
        // The id column is an INTEGER PRIMARY KEY, so SQLite fills it when the insert below leaves
        // it out.
        Favorite_DB.execSQL("CREATE TABLE IF NOT EXISTS saves(id INTEGER PRIMARY KEY, name TEXT, mobone TEXT, telephone TEXT, email TEXT, fax TEXT, finalimage TEXT, finaldes TEXT)");

        TextView sectionHeader = rootView.findViewById(R.id.Section_Header);
        ImageView imageView = rootView.findViewById(R.id.Image);
        TextView name = rootView.findViewById(R.id.Designation);
        TextView mobile = rootView.findViewById(R.id.Mobile);
        TextView telephone = rootView.findViewById(R.id.Telephone);
        TextView fax = rootView.findViewById(R.id.Fax);
        TextView email = rootView.findViewById(R.id.Email);
        TextView description = rootView.findViewById(R.id.Description);
        // Final so the click listener can change this row's icon.
        final ImageView Favorite_Btn = rootView.findViewById(R.id.Favorite_Btn);


        ImageType = dataModels.get(position).getFinalImage();
        SectionHeaderType = dataModels.get(position).getSubOneSh();
        DescriptionType =  dataModels.get(position).getSubTwoSh();

        if (ImageType.trim().length() > 1) {
            try {
                int id = R.drawable.class.getField(ImageType).getInt(null);
                imageView.setImageResource(id);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } else {
            imageView.setImageResource(R.drawable.ic_launcher_background);
        }

        name.setText(Html.fromHtml(dataModels.get(position).getName()));
        mobile.setText(Html.fromHtml(dataModels.get(position).getMobOne()));
        telephone.setText(Html.fromHtml(dataModels.get(position).getMobTwo()));
        fax.setText(Html.fromHtml(dataModels.get(position).getFax()));
        email.setText(Html.fromHtml(dataModels.get(position).getEmail()));


        // The icon reflects the database at bind time: a name present in saves shows the favorite
        // drawable, otherwise the unfavorite one.
        flag = isSaved(dataModels.get(position).getName());
        if(flag){
            Favorite_Btn.setImageResource(R.drawable.favorite);
            savestate = 2;
        } else{
            Favorite_Btn.setImageResource(R.drawable.unfavorite);
            savestate = 1;
        }


        if(SectionHeaderType.trim().length() > 1) sectionHeader.setText(Html.fromHtml(SectionHeaderType));
        else sectionHeader.setVisibility(View.GONE);

        if(DescriptionType.trim().length() > 1) description.setText(Html.fromHtml(DescriptionType));
        else description.setVisibility(View.GONE);



        Favorite_Btn.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // savestate is shared by all rows, so take this row's state from the database
                    savestate = isSaved(dataModels.get(position).getName()) ? 2 : 1;
                    if(savestate == 1){
                        Favorite_Btn.setImageResource(R.drawable.favorite);
                        savestate = 2;
                        // The columns are named, so values go by their place in the VALUES list:
                        // getMobTwo fills telephone and getSubTwoSh fills finaldes. bindString
                        // rejects null, so each of these getters must return a non-null string.
                        SQLiteStatement Insertstatement = Favorite_DB.compileStatement("INSERT INTO saves (name,mobone,telephone,email,fax,finalimage,finaldes) VALUES (?,?,?,?,?,?,?)");
                        Insertstatement.bindString(1,dataModels.get(position).getName());
                        Insertstatement.bindString(2,dataModels.get(position).getMobOne());
                        Insertstatement.bindString(3,dataModels.get(position).getMobTwo());
                        Insertstatement.bindString(4,dataModels.get(position).getEmail());
                        Insertstatement.bindString(5,dataModels.get(position).getFax());
                        Insertstatement.bindString(6,dataModels.get(position).getFinalImage());
                        Insertstatement.bindString(7,dataModels.get(position).getSubTwoSh());
                        Insertstatement.execute();
                        // Closed after its single execute; a new statement is compiled on each
                        // saving click.
                        Insertstatement.close();
                    } else{
                        // Removes every row with this name, so any copies inserted earlier go at
                        // once.
                        Favorite_DB.execSQL("DELETE FROM saves WHERE name = ?",new String[]{dataModels.get(position).getName()});
                        Favorite_Btn.setImageResource(R.drawable.unfavorite);
                        savestate = 1;
                    }
                }
            }

        );


        return rootView;

    }
    /**
     * Returns true when at least one saves row has exactly this name; two saved copies still give
     * true. The cursor is closed on both branches before returning.
     */
    public boolean isSaved(String name){
        Cursor cursor = Favorite_DB.rawQuery("SELECT * FROM saves WHERE name = ?",new String[]{name});
        if(cursor.getCount() > 0){
            cursor.close();
            return true;
        } else{
            cursor.close();
            return false;
        }
    }
}

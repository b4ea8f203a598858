/*
 * Builds one row per DataModel for a contact list and lets each row be marked or unmarked as a
 * favorite in a local SQLite table. getView inflates a fresh row, fills the image, contact fields
 * and optional header and description, then asks isSaved whether the row's name is stored to pick
 * the favorite icon. The button's click handler checks the table again and either inserts the
 * row's fields or deletes by name, so the icon and table change together.
 */
package android.support.transition;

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

public class Final_Listview_Adapter extends ArrayAdapter {

    /**
     * These hold the values of the row most recently drawn and are overwritten on every getView.
     */
    String ImageType = "";
    String SectionHeaderType = "";
    String DescriptionType = "";

    SQLiteDatabase Favorite_DB;

    /**
     * flag and savestate mirror the last row drawn or clicked; savestate is 2 when saved and 1
     * when not.
     */
    boolean flag;
    int savestate;


    private List<DataModel> dataModels;
    private Context context;

    public Final_Listview_Adapter(Context context, int resource, List<DataModel> dataModels){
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
        // convertView is not reused, so a new row view is inflated on every call.
        View view = layoutInflater.inflate(R.layout.final_listview_entry, parent,false);


        // Opened on the first getView and kept for the others, and the table is made sure of on
        // each, so it exists before isSaved queries it. isSaved cannot run before then.
        if (Favorite_DB == null) {
            Favorite_DB = context.openOrCreateDatabase("Saves",Context.MODE_PRIVATE,null);
        }

        Favorite_DB.execSQL("CREATE TABLE IF NOT EXISTS saves(id INTEGER PRIMARY KEY, name TEXT, mobone TEXT, telephone TEXT, email TEXT, fax TEXT, finalimage TEXT, finaldes TEXT)");

        TextView section_tv=view.findViewById(R.id.Section_Header);
        ImageView final_image=view.findViewById(R.id.Image);
        TextView name=view.findViewById(R.id.Designation);
        TextView mobile=view.findViewById(R.id.Mobile);
        TextView phone=view.findViewById(R.id.Telephone);
        TextView fax=view.findViewById(R.id.Fax);
        TextView email=view.findViewById(R.id.Email);
        TextView des=view.findViewById(R.id.Description);
        final ImageView Favorite_Btn=view.findViewById(R.id.Favorite_Btn);

        ImageType = dataModels.get(position).getFinalImage();
        SectionHeaderType = dataModels.get(position).getSubOneSh();
        DescriptionType = dataModels.get(position).getSubTwoSh();



        // Anything of one character or fewer after trimming, such as "a" or "  ", falls back to
        // the default image.
        if(ImageType.trim().length()>1)
        {
            try {
                // The name is looked up as a field of R.drawable by reflection, so it must match a
                // drawable name exactly; a name with no such field only prints the stack trace and
                // leaves the image unset.
                int resID = R.drawable.class.getField(ImageType).getInt(null);
                final_image.setImageResource(resID);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        else
        {
            final_image.setImageResource(R.drawable.ic_launcher_background);
        }


        // Each value goes through Html.fromHtml, so the model strings may carry HTML markup.
        name.setText(Html.fromHtml(dataModels.get(position).getName()));
        mobile.setText(Html.fromHtml(dataModels.get(position).getMobOne()));
        phone.setText(Html.fromHtml(dataModels.get(position).getMobTwo()));
        fax.setText(Html.fromHtml(dataModels.get(position).getFax()));
        email.setText(Html.fromHtml(dataModels.get(position).getEmail()));

        // Saved state is keyed by name alone, so rows that share a name show the same icon.
        flag=isSaved(dataModels.get(position).getName());

        if(flag)
        {
            Favorite_Btn.setImageResource(R.drawable.favorite);
            savestate=2;
        }
        else
        {
            Favorite_Btn.setImageResource(R.drawable.unfavorite);
            savestate=1;
        }


        // Same one-character rule as the image; GONE also removes the header's space from the
        // layout.
        if(SectionHeaderType.trim().length() > 1)
        {
            section_tv.setText(Html.fromHtml(SectionHeaderType));
        }
        else
        {
            section_tv.setVisibility(View.GONE);
        }


        if(DescriptionType.trim().length() > 1)
        {
            des.setText(Html.fromHtml(DescriptionType));
        }
        else
        {
            des.setVisibility(View.GONE);
        }


        Favorite_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // savestate is shared by all rows, so the clicked row's state is read from the database
                if(!isSaved(dataModels.get(position).getName()))
                {
                    Favorite_Btn.setImageResource(R.drawable.favorite);
                    savestate=2;

                    // Columns are filled in this order: telephone gets getMobTwo, email gets
                    // getEmail, fax gets getFax and finaldes gets getSubTwoSh; bindString throws
                    // IllegalArgumentException if any value is null.
                    String sql = "INSERT INTO saves (name,mobone,telephone,email,fax,finalimage,finaldes) VALUES (?,?,?,?,?,?,?)";
                    SQLiteStatement statement = Favorite_DB.compileStatement(sql);
                    statement.bindString(1, dataModels.get(position).getName());
                    statement.bindString(2, dataModels.get(position).getMobOne());
                    statement.bindString(3, dataModels.get(position).getMobTwo());
                    statement.bindString(4, dataModels.get(position).getEmail());
                    statement.bindString(5, dataModels.get(position).getFax());
                    statement.bindString(6, dataModels.get(position).getFinalImage());
                    statement.bindString(7, dataModels.get(position).getSubTwoSh());
                    statement.execute();
                    statement.close();


                }
                else
                {

                    // Removes every saved row with this name, not only one.
                    Favorite_DB.execSQL("DELETE FROM saves WHERE name = ?", new String[]{dataModels.get(position).getName()});

                    Favorite_Btn.setImageResource(R.drawable.unfavorite);
                    savestate=1;

                }
            }
        });


        return view;
    }


    public boolean isSaved(String name) {

        // The name is bound as a parameter, so quotes in it need no escaping.
        Cursor cursor = Favorite_DB.rawQuery("SELECT * FROM saves WHERE name = ?", new String[]{name});

        // Any match counts as saved, and the cursor is closed on both branches before returning.
        if (cursor.getCount()>0)
        {
            cursor.close();
            return true;

        } else {

            cursor.close();
            return false;
        }

    }

}

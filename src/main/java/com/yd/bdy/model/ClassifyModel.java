/*
 * Holds one question category from the server and can travel in an Intent as a Parcelable.
 * writeToParcel and CREATOR must handle kid, name and shiti_count in the same order, or the fields
 * arrive swapped. The count stays a string, just as the server sent it.
 */
package com.yd.bdy.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassifyModel implements Parcelable {
    private String kid;
    private String name;
    private String shiti_count;

    public String getKid() {
        return kid;
    }

    public String getName() {
        return name;
    }

    public String getShiti_count() {
        return shiti_count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(kid);
        dest.writeString(name);
        dest.writeString(shiti_count);
    }

    public static final Creator<ClassifyModel> CREATOR = new Creator<ClassifyModel>() {
        @Override
        public ClassifyModel createFromParcel(Parcel source) {
            // Fields are assigned directly, since the class has only its default constructor.
            ClassifyModel model = new ClassifyModel();
            model.kid = source.readString();
            model.name = source.readString();
            model.shiti_count = source.readString();
            return model;
        }

        @Override
        public ClassifyModel[] newArray(int size) {
            return new ClassifyModel[size];
        }
    };
}

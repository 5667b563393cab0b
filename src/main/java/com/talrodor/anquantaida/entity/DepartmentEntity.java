/*
 * Represents a department with an id, a name and a flat list of child departments, and makes it
 * parcelable so it can pass between Android components. writeToParcel writes the id, the name and
 * then the child list. The Parcel constructor reads them back in that order, building each child
 * through ChildBean.CREATOR. Children go only one level deep, because ChildBean holds just an id
 * and a name and no list of its own.
 */
package com.talrodor.anquantaida.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DepartmentEntity implements Parcelable {

    private String id;
    private String deptName;
    /**
     * May be null; a null list is parceled as a null marker and comes back as null, not as an
     * empty list.
     */
    private List<ChildBean> child;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }


    /**
     * The order id, deptName, child is the wire format and must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.deptName);
        dest.writeTypedList(this.child);
    }

    /**
     * Lets callers build an empty department and fill it with the setters; child stays null until
     * it is set.
     */
    public DepartmentEntity() {
    }

    /**
     * Reads in write order and rebuilds the list element by element through ChildBean.CREATOR.
     */
    protected DepartmentEntity(Parcel in) {
        this.id = in.readString();
        this.deptName = in.readString();
        this.child = in.createTypedArrayList(ChildBean.CREATOR);
    }

    /**
     * Found by name under the Parcelable contract; newArray only allocates the array.
     */
    public static final Parcelable.Creator<DepartmentEntity> CREATOR = new Parcelable.Creator<DepartmentEntity>() {
        @Override
        public DepartmentEntity createFromParcel(Parcel source) {
            return new DepartmentEntity(source);
        }

        @Override
        public DepartmentEntity[] newArray(int size) {
            return new DepartmentEntity[size];
        }
    };

    /**
     * Zero means the object carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaf entry of a department, holding only an id and a name, parceled as two strings.
     */
    public static class ChildBean implements Parcelable {

        private String id;
        private String deptName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }


        /**
         * No-argument constructor for filling by setters; both fields start null.
         */
        public ChildBean() {
        }

        /**
         * Writes id before deptName, and ChildBean(Parcel) must read them in that order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.deptName);
        }

        protected ChildBean(Parcel in) {
            this.id = in.readString();
            this.deptName = in.readString();
        }

        /**
         * Used by DepartmentEntity's createTypedArrayList to rebuild each child.
         */
        public static final Parcelable.Creator<ChildBean> CREATOR = new Parcelable.Creator<ChildBean>() {
            @Override
            public ChildBean createFromParcel(Parcel source) {
                return new ChildBean(source);
            }

            @Override
            public ChildBean[] newArray(int size) {
                return new ChildBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}

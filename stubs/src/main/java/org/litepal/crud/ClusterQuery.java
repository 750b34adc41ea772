/* Replacement for LitePal 1.x written from this app's callers, over android.database.sqlite. */
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {
    String[] mConditions;
    String mOrderBy;

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, mConditions, mOrderBy);
    }
}

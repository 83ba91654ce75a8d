/*
 * One page of PosIncome entries, with flags that tell a pager whether this is the first or the
 * last page.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.util.List;

public class PosIncomePager {

    private List<PosIncome> list;
    private boolean firstPage;
    private boolean lastPage;

    public List<PosIncome> getList() {
        return list;
    }

    public boolean isFirstPage() {
        return firstPage;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}

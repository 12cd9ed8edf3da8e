package pro.calratra.sxyh_market105.http;

import java.util.List;

/**
 * One page of a paged reply.
 */
public class BasePageResponse<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}

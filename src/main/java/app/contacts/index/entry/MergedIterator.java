/*
 * Chains several trie cursors into one LongIterator: it yields every id from the first cursor,
 * then from the next, and so on. Ids found in more than one cursor are returned more than once.
 */
package app.contacts.index.entry;

import com.belrebex.component.filetrie.LongIterator;
import com.belrebex.component.filetrie.TrieCursor;

import java.util.List;

/**
 * 多个索引合并查询
 */
public class MergedIterator implements LongIterator {

    private List<TrieCursor> iterators;
    private int position;

    public MergedIterator(List<TrieCursor> iterators){
        this.iterators = iterators;
        this.position = 0;
    }

    @Override
    public boolean hasNext() {
        try {
            // Moves past exhausted cursors, and position never goes back. With cursors holding 2,
            // 0 and 1 hits, the output is the two ids from the first, then the one id from the
            // third.
            while (position < iterators.size()) {
                if (iterators.get(position).hasNext()) {
                    return true;
                }
                position += 1;
            }
        }catch (Exception e){
            // Any exception from a cursor ends the iteration.
            return false;
        }
        return false;
    }

    @Override
    public long next() {
        try {
            // Relies on hasNext having moved position to a cursor that still has ids. Any
            // exception here comes back as -1.
            return iterators.get(position).next();
        } catch (Exception e) {
            return -1;
        }
    }
}

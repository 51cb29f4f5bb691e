/*
 * Collects items keyed by K, groups them by each item's d() value and packs each group into e
 * blocks, ordered within the group by c(). a() builds the block list once and then caches it. In
 * contiguous-only mode a block takes items only while they follow on without a gap; otherwise a
 * block takes items whose e() lies within a per-range span.
 */
package com.serotonin.modbus4j;

import com.lanletor.util.FileUtil;
import com.serotonin.modbus4j.a.c;
import com.serotonin.modbus4j.a.e;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class b_2<K> {
    private final List<c<K>> a = new ArrayList<>();
    private boolean b = false;
    private boolean c = false;
    private boolean d = false;

    /**
     * Built on the first call to a() and then returned unchanged, so items added after that call
     * are not included.
     */
    private List<e<K>> e;

    public final void a(final boolean contiguousOnly) {
        this.b = contiguousOnly;
    }

    public final List<e<K>> a() {
        if (e == null) {
            // Items with equal d() values share one list; HashMap iteration means the groups come
            // out in no fixed order.
            Map<Object, List<c<K>>> sorted = new HashMap<>();

            for (c<K> item : a) {
                List<c<K>> list = sorted.get(item.d());
                if (list == null) {
                    list = new ArrayList<>();
                    sorted.put(item.d(), list);
                }

                list.add(item);
            }

            Collection<List<c<K>>> list = sorted.values();
            final Comparator<c<K>> c = new a();
            e = new ArrayList<>();

            for (List<c<K>> sameSlaveList : list) {
                Collections.sort(sameSlaveList, c);

                if (b) {
                    a(e, sameSlaveList);
                } else {
                    // Maximum number of items one read may span, by range type
                    int maxLen;
                    switch (((c) sameSlaveList.get(0)).d().a()) {
                        case 1:
                        case 2:
                            maxLen = 2000;
                            break;
                        case 3:
                        case 4:
                            maxLen = 125;
                            break;
                        default:
                            maxLen = -1;
                            break;
                    }

                    a(e, sameSlaveList, maxLen);
                }
            }
        }

        return e;
    }

    public final void a(K id, ModbusLocator locator) {
        a(new c<>(id, locator));
    }

    public final void a(K id, int slaveId, int range, int offset, int dataType) {
        a(new c<>(id, slaveId, range, offset, dataType));
    }

    public final void a(K id, int slaveId, int address, int dataType) {
        // FileUtil splits the address into the range and offset passed on.
        FileUtil reg = new FileUtil(address);
        a(id, slaveId, reg.getRange(), reg.getOffset(), dataType);
    }

    public final void a(K id, int slaveId, int address, byte type) {
        FileUtil reg = new FileUtil(address);
        // Passes the type to the c constructor as a byte instead of going through the int
        // overload.
        a(new c<>(id, slaveId, reg.getRange(), reg.getOffset(), type));
    }

    private void a(c<K> entry) {
        a.add(entry);
    }

    private static <K> void a(List<e<K>> blocks, List<c<K>> items, int maxContiguous) {
        while (items.size() > 0) {
            e<K> block = new e<>(items.remove(0));
            blocks.add(block);

            // With maxContiguous 125 and a first item where block.a() is 10, lastBlock is 134, and
            // items whose e() is at most 134 join the block.
            int lastBlock = block.a() + maxContiguous - 1;

            int index = 0;
            while (items.size() > index) {
                c<K> item = items.get(index);
                if (item.e() <= lastBlock) {
                    block.a(items.remove(index));
                } else if (item.c() > lastBlock) {
                    break;
                } else {
                    index++;
                }

            }
        }

    }

    private static <K> void a(List<e<K>> blocks, List<c<K>> items) {
        e<K> block = null;

        while (items.size() > 0) {
            c<K> item = items.remove(0);
            // A new block starts when c() is more than one past block.b(): with b() at 7, a c() of
            // 8 joins and 9 starts a new block.
            if (block == null || item.c() > block.b() + 1) {
                block = new e<>(item);
                blocks.add(block);
            } else {
                block.a(item);
            }
        }

    }

    final class a implements Comparator<c<K>> {
        @Override
        public final int compare(c<K> o1, c<K> o2) {
            // Ascending by c(), by subtraction.
            return o1.c() - o2.c();
        }
    }
}

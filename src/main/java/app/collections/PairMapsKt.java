/*
 * Turns a list of Pair objects into a Map, with the result type chosen by the list size. An empty
 * list gives the shared EmptyMap, one pair gives a singleton map, and more pairs give an
 * insertion-ordered LinkedHashMap filled by putPairs.
 */
package app.collections;

import app.internal.Guards;
import app.maps.Assertions;
import app.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class PairMapsKt extends Assertions {
    public static final Map toMap(ArrayList list) {
        Map result;
        int size = list.size();
        if (size != 0) {
            if (size != 1) {
                // Presized from the list size through Assertions.mapCapacity. Every element must
                // be a Pair, or the cast throws ClassCastException.
                LinkedHashMap map = new LinkedHashMap(Assertions.mapCapacity(list.size()));
                putPairs(list, map);
                result = map;
                return result;
            }
            Pair pair = (Pair) list.get(0);
            Guards.checkParam(pair, "pair");
            // The singleton map can't be modified afterwards, unlike the LinkedHashMap returned
            // for two or more pairs.
            Map singleton = Collections.singletonMap(pair.first, pair.second);
            Guards.checkResult(singleton, "singletonMap(pair.first, pair.second)");
            result = singleton;
            return result;
        }
        result = EmptyMap.instance;
        return result;
    }

    /**
     * Puts pairs in list order, so a repeated key keeps the value of its last pair:
     * (a,1),(b,2),(a,3) gives {a=3, b=2}, and a stays first.
     */
    public static final void putPairs(ArrayList list, LinkedHashMap map) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Pair pair = (Pair) iterator.next();
            map.put(pair.first, pair.second);
        }
    }
}

/*
 * Builds new lists of freshly constructed passenger objects, copying each field from the source
 * entries through their getters. A null source yields an empty list, and the result keeps the
 * source order.
 */
package app.alrivo;

import model.PaxInfoType;
import model.ConcessionPax;

import java.util.ArrayList;

public final class AlriVoUtils {
    /**
     * Each PaxInfoType is rebuilt from its seven getter values; whatever getValues returns is
     * passed to the new object as it is.
     */
    public static final ArrayList<PaxInfoType> copyPaxDataList(ArrayList<PaxInfoType> paxDataList) {
        ArrayList<PaxInfoType> arrayList = new ArrayList<>();
        if (paxDataList != null) {
            for (PaxInfoType dalvoTec : paxDataList) {
                arrayList.add(new PaxInfoType(dalvoTec.getCode(),
                        dalvoTec.getLabel(),
                        dalvoTec.getMinimumAge(),
                        dalvoTec.getMaximumAge(),
                        dalvoTec.getDescription(),
                        dalvoTec.getValues(),
                        dalvoTec.getFlag()));
            }
        }
        return arrayList;
    }

    /**
     * AlriVoListAdapter uses this copy, so selection and count changes made there do not reach the
     * caller's objects. The paxDetails value is handed over exactly as the getter returns it.
     */
    public static final ArrayList<ConcessionPax> copyPaxList(ArrayList<ConcessionPax> paxList) {
        ArrayList<ConcessionPax> arrayList = new ArrayList<>();
        if (paxList != null) {
            for (ConcessionPax alriVo : paxList) {
                ConcessionPax pax2 = new ConcessionPax(alriVo.getId(),
                        alriVo.getName(),
                        alriVo.getCode(),
                        alriVo.getCount(),
                        alriVo.getType(),
                        alriVo.getSubType(),
                        alriVo.getStatus(),
                        alriVo.getMinAge(),
                        alriVo.getMaxAge(),
                        alriVo.getAgeLabel(),
                        alriVo.isSelected(),
                        alriVo.getPaxDetails());
                arrayList.add(pax2);
            }
        }
        return arrayList;
    }
}

/*
 * Converts between the label protocol types and the LabelVo and LabelUserVo view objects.
 * MapStruct implements the two abstract methods, and INSTANCE holds that implementation. The
 * concrete methods copy only names, counts and a self-set flag by hand.
 */
package com.belrebex.qoffice.biz.impression.model;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.userlabelstruct.ExLabel;
import com.belrebex.protocol.userlabelstruct.Label;
import com.belrebex.protocol.userlabelstruct.LabelUser;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.factory.Mappers;

public abstract class UserLabelMapper {

    public static UserLabelMapper INSTANCE = Mappers.getMapper(UserLabelMapper.class);

    public abstract LabelUserVo labelToVo(LabelUser labelUser);

    public abstract ArrayList<LabelUserVo> labelToVo(ArrayList<LabelUser> labelUsers);

    /**
     * Each label becomes a LabelVo with the same name, and myselfSet is true when any myselfLabels
     * entry has an equal name; for example, labels [A, B] with myselfLabels [B] give A unset and B
     * set. A null or empty labels list gives an empty result, but myselfLabels must not be null
     * when labels has entries.
     */
    public ArrayList<LabelVo> labelToVo(List<Label> labels, List<Label> myselfLabels) {
        ArrayList<LabelVo> labelVos = new ArrayList<>();
        if (CollectionUtils.isNotEmptyCollection(labels)) {
            for (Label label : labels) {
                LabelVo labelVo = new LabelVo();
                labelVo.name = label.getName();
                for (Label mine : myselfLabels) {
                    if (label.getName().equals(mine.getName())) {
                        labelVo.myselfSet = true;
                        break;
                    }
                }
                labelVos.add(labelVo);
            }
        }
        return labelVos;
    }


    public Label voToLabel(LabelVo labelVo) {
        Label label = new Label();
        label.setName(labelVo.name);
        return label;
    }

    /**
     * Null or empty input returns an empty list, not null, so callers can pass the result straight
     * to the server client.
     */
    public ArrayList<Label> voToLabel(List<LabelVo> labelVos) {
        ArrayList<Label> labels = new ArrayList<>();
        if (!CollectionUtils.isEmptyCollection(labelVos)) {
            for (LabelVo labelVo : labelVos) {
                labels.add(voToLabel(labelVo));
            }
        }
        return labels;
    }

    public ArrayList<LabelVo> labelToVo(List<ExLabel> exLabels) {
        ArrayList<LabelVo> labelVos = new ArrayList<>();
        if (CollectionUtils.isNotEmptyCollection(exLabels)) {
            for (ExLabel eLabel : exLabels) {
                LabelVo labelVo = new LabelVo();
                // An ExLabel with no inner label gets an empty name but still keeps its count.
                labelVo.name = eLabel.getLabel() == null ? "" : eLabel.getLabel().getName();
                labelVo.count = eLabel.getCount();
                labelVos.add(labelVo);
            }
        }
        return labelVos;
    }

}

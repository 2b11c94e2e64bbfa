package cn.ixvovel.bop.model.response.result.data;

import cn.ixvovel.bop.common.Operation;

/**
 * Turns the platform's operation type, sent as the text of its number (e.g. "2"), into the name
 * of Operation.Type (e.g. "PAY_COIN"). Text that is not a known number is kept as it is.
 */
public class OperationFormat {

    private String type;

    public void setType(String type) {
        this.type = type;
        // Numbers at or past values().length keep the raw text. Digits beyond int range make
        // parseInt throw.
        if (type != null && type.matches("\\d+") && Integer.parseInt(type) < Operation.Type.values().length) {
            // Maps by ordinal, so reordering the Operation.Type constants changes the name each
            // number maps to.
            this.type = Operation.Type.values()[Integer.parseInt(type)].name();
        }
    }

    public String getType() {
        return type;
    }
}

/*
 * Lists the bot kinds, each with a fixed integer id and a lowercase hyphenated string form, and
 * converts ids and strings back to constants. Both fromId and getBotType return null for anything
 * they do not recognise, so callers must check the result.
 */
package ru.valdenex.tradeae.model;

public enum BotType {
    DELTA_HEDGER(1) {
        @Override
        public String toString() {
            return "delta-hedger";
        }
    },
    OPTION_MM(2) {
        @Override
        public String toString() {
            return "option-mm";
        }
    },
    PRICER(3) {
        @Override
        public String toString() {
            return "pricer";
        }
    },
    LIMIT(4) {
        @Override
        public String toString() {
            return "limit";
        }
    },
    DELTA_HEDGER_PLUS(5) {
        @Override
        public String toString() {
            return "delta-hedger-plus";
        }
    },
    DELTA_REHEDGER(6) {
        @Override
        public String toString() {
            return "delta-re-hedger";
        }
    },
    SFO(7) {
        @Override
        public String toString() {
            return "sfo";
        }
    },
    BFO(8) {
        @Override
        public String toString() {
            return "bfo";
        }
    },
    STAIRS(9) {
        @Override
        public String toString() {
            return "stairs";
        }
    },
    COMBO(10) {
        @Override
        public String toString() {
            return "combo";
        }
    },
    CUSTOM(11) {
        @Override
        public String toString() {
            return "custom";
        }
    },
    TREND(12) {
        @Override
        public String toString() {
            return "trend";
        }
    };

    /**
     * Ids run from 1 to 12 in declaration order, and fromId relies on them being distinct.
     */
    private final int value;

    private BotType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans values() in order and returns the first constant whose id matches, so 12 gives TREND
     * and 0 or 13 gives null.
     */
    public static BotType fromId(int value) {
        for (BotType botType : BotType.values()) {
            if (botType.getValue() == value)
                return botType;
        }
        return null;
    }

    /**
     * Maps the toString form back to a constant, so these cases have to be kept in step with the
     * toString overrides above. "custom" has no case here and falls to default, returning null
     * like any unknown text. A null argument throws NullPointerException, because a switch on a
     * String calls hashCode on it.
     */
    public static BotType getBotType(String botType) {
        switch (botType) {
            case "delta-hedger":
                return DELTA_HEDGER;
            case "option-mm":
                return OPTION_MM;
            case "pricer":
                return PRICER;
            case "limit":
                return LIMIT;
            case "delta-hedger-plus":
                return DELTA_HEDGER_PLUS;
            case "delta-re-hedger":
                return DELTA_REHEDGER;
            case "sfo":
                return SFO;
            case "bfo":
                return BFO;
            case "stairs":
                return STAIRS;
            case "combo":
                return COMBO;
            case "trend":
                return TREND;
            default:
                return null;
        }
    }

}

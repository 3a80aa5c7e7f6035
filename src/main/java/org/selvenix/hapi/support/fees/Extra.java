package org.selvenix.hapi.support.fees;

import com.hedera.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/**
 * Extras enum
 */
@SuppressWarnings("DuplicatedCode")
public enum Extra implements EnumWithProtoMetadata {
    /**
     * Number of signatures that are missing from the signature set.
     */
    SIGNATURES(0, "SIGNATURES"),

    /**
     * Number of keys contained in the operation's data, excluding the keys on account and token entities.
     */
    KEYS(1, "KEYS"),

    /**
     * NFT serials
     */
    NFT_SERIALS(2, "NFT_SERIALS"),

    /**
     * Number of accounts affected by the transaction.
     */
    ACCOUNTS(3, "ACCOUNTS"),

    /**
     * Number of fungible tokens affected by the transaction.
     */
    FUNGIBLE_TOKENS(4, "FUNGIBLE_TOKENS"),

    /**
     * Number of non-fungible tokens affected by the transaction.
     */
    NON_FUNGIBLE_TOKENS(5, "NON_FUNGIBLE_TOKENS"),

    /**
     * Amount of gas needed for the gas associated with the transaction.
     */
    GAS(6, "GAS"),

    /**
     * Number of allowance grants/adjustments in the transaction.
     */
    ALLOWANCES(7, "ALLOWANCES"),

    /**
     * Number of airdrops in the transaction.
     */
    AIRDROPS(8, "AIRDROPS"),

    /**
     * Number of hooks associated with the transaction.
     */
    HOOK_UPDATES(9, "HOOK_UPDATES"),

    /**
     * Placeholder for the base fee associated with the transfer of a token.
     */
    TOKEN_TRANSFER_BASE(10, "TOKEN_TRANSFER_BASE"),

    /**
     * Placeholder for the base fee associated with the transfer of a token
     * with custom fees.
     */
    TOKEN_TRANSFER_BASE_CUSTOM_FEES(11, "TOKEN_TRANSFER_BASE_CUSTOM_FEES"),

    /**
     * Placeholder for the network gas price multiplied by the gas used.
     */
    HOOK_EXECUTION(12, "HOOK_EXECUTION"),

    /**
     * Placeholder for TokenCreate custom fees not covered by {@code XFER}
     */
    TOKEN_CREATE_WITH_CUSTOM_FEE(13, "TOKEN_CREATE_WITH_CUSTOM_FEE"),

    /**
     * Placeholder for TokenMint custom fees not covered by {@code XFER}
     */
    TOKEN_MINT_NFT(14, "TOKEN_MINT_NFT"),

    /**
     * ConsensusCreateTopic custom fees not covered by {@code XFER}
     */
    CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE(15, "CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE"),

    /**
     * ConsensusSubmitMessage custom fees not covered by {@code XFER}
     */
    CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE(16, "CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE"),

    /**
     * Scheduled contract call base fee not covered by other fees
     */
    SCHEDULE_CREATE_CONTRACT_CALL_BASE(17, "SCHEDULE_CREATE_CONTRACT_CALL_BASE"),

    /**
     * The number of tokens to associate/dissociate
     */
    TOKEN_ASSOCIATE(18, "TOKEN_ASSOCIATE"),

    /**
     * The number of hook creations
     */
    HOOK_SLOT_UPDATE(19, "HOOK_SLOT_UPDATE"),

    /**
     * The number of NFTs minted
     */
    TOKEN_MINT_NFT_BASE(20, "TOKEN_MINT_NFT_BASE"),

    /**
     * The number of NFTs updated
     */
    NFT_UPDATE(21, "NFT_UPDATE"),

    /**
     * The number of records processed in a Synthetic Record Charging.
     */
    RECORDS(22, "RECORDS"),

    /**
     * The number of state bytes associated with a FileDelete.
     */
    STATE_BYTES(23, "STATE_BYTES"),

    /**
     * The ongoing cost of storing the file in-state. This is a cost measured
     * in bytes, agnostic to the node fee share, network fee share, and service fees.
     */
    PROCESSING_BYTES(24, "PROCESSING_BYTES"),

    /**
     * This is a special code representing an unknown enum element.
     */
    UNRECOGNIZED(-1, "UNRECOGNIZED");

    /** The ordinal of this enumeration constant */
    private final int protoOrdinal;
    /** The name of this enumeration constant */
    private final String protoName;

    /**
     * Create an enumeration constant with the given Protocol Buffer ordinal and name.
     *
     * @param ordinal The ordinal. This is the value that is written on the wire.
     * @param name The name of the enumeration constant
     */
    Extra(final int ordinal, final String name) {
        // protoOrdinal is the wire number and differs from Java's ordinal() for UNRECOGNIZED,
        // which is declared last but carries -1. For every other constant the two match. Adding a
        // constant means updating its declaration and both lookup switches below.
        this.protoOrdinal = ordinal;
        this.protoName = name;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int protoOrdinal() {
        return this.protoOrdinal;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String protoName() {
        return this.protoName;
    }

    /**
     * Get the enum value corresponding to the given ordinal.
     */
    public static Extra fromProtobufOrdinal(final int number) {
        // Any number without a case, including -1 and numbers added later on the wire, becomes
        // UNRECOGNIZED instead of failing, so this lookup never throws. A new constant needs its
        // own case here, or it reads back as UNRECOGNIZED.
        return switch(number) {
            case 0 -> SIGNATURES;
            case 1 -> KEYS;
            case 2 -> NFT_SERIALS;
            case 3 -> ACCOUNTS;
            case 4 -> FUNGIBLE_TOKENS;
            case 5 -> NON_FUNGIBLE_TOKENS;
            case 6 -> GAS;
            case 7 -> ALLOWANCES;
            case 8 -> AIRDROPS;
            case 9 -> HOOK_UPDATES;
            case 10 -> TOKEN_TRANSFER_BASE;
            case 11 -> TOKEN_TRANSFER_BASE_CUSTOM_FEES;
            case 12 -> HOOK_EXECUTION;
            case 13 -> TOKEN_CREATE_WITH_CUSTOM_FEE;
            case 14 -> TOKEN_MINT_NFT;
            case 15 -> CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE;
            case 16 -> CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE;
            case 17 -> SCHEDULE_CREATE_CONTRACT_CALL_BASE;
            case 18 -> TOKEN_ASSOCIATE;
            case 19 -> HOOK_SLOT_UPDATE;
            case 20 -> TOKEN_MINT_NFT_BASE;
            case 21 -> NFT_UPDATE;
            case 22 -> RECORDS;
            case 23 -> STATE_BYTES;
            case 24 -> PROCESSING_BYTES;
            default -> UNRECOGNIZED;
        };
    }

    /**
     * Parse the given text into the corresponding enum value.
     */
    public static Extra fromString(final String text) {
        // Unlike the ordinal lookup, unmatched text throws, and that includes "UNRECOGNIZED" since
        // it has no case. A null text throws NullPointerException from the string switch.
        return switch(text) {
            case "SIGNATURES" -> SIGNATURES;
            case "KEYS" -> KEYS;
            case "NFT_SERIALS" -> NFT_SERIALS;
            case "ACCOUNTS" -> ACCOUNTS;
            case "FUNGIBLE_TOKENS" -> FUNGIBLE_TOKENS;
            case "NON_FUNGIBLE_TOKENS" -> NON_FUNGIBLE_TOKENS;
            case "GAS" -> GAS;
            case "ALLOWANCES" -> ALLOWANCES;
            case "AIRDROPS" -> AIRDROPS;
            case "HOOK_UPDATES" -> HOOK_UPDATES;
            case "TOKEN_TRANSFER_BASE" -> TOKEN_TRANSFER_BASE;
            case "TOKEN_TRANSFER_BASE_CUSTOM_FEES" -> TOKEN_TRANSFER_BASE_CUSTOM_FEES;
            case "HOOK_EXECUTION" -> HOOK_EXECUTION;
            case "TOKEN_CREATE_WITH_CUSTOM_FEE" -> TOKEN_CREATE_WITH_CUSTOM_FEE;
            case "TOKEN_MINT_NFT" -> TOKEN_MINT_NFT;
            case "CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE" -> CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE;
            case "CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE" -> CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE;
            case "SCHEDULE_CREATE_CONTRACT_CALL_BASE" -> SCHEDULE_CREATE_CONTRACT_CALL_BASE;
            case "TOKEN_ASSOCIATE" -> TOKEN_ASSOCIATE;
            case "HOOK_SLOT_UPDATE" -> HOOK_SLOT_UPDATE;
            case "TOKEN_MINT_NFT_BASE" -> TOKEN_MINT_NFT_BASE;
            case "NFT_UPDATE" -> NFT_UPDATE;
            case "RECORDS" -> RECORDS;
            case "STATE_BYTES" -> STATE_BYTES;
            case "PROCESSING_BYTES" -> PROCESSING_BYTES;
            default -> throw new IllegalArgumentException("Unknown token kyc status "+ text);
        };
    }

    /**
     * Get an object as an enum. This method operates on objects that MAY be
     * an enum. A null object yields the enum value for ordinal 0; any other
     * object that is not an instance of {@link Extra} yields {@link #UNRECOGNIZED}.
     *
     * @param value The value to convert to an enum
     * @return The enum value, or UNRECOGNIZED if the value is not an enum
     */
    public static Extra fromObject(final Object value) {
        // Null maps to ordinal 0, which is SIGNATURES, the value an unset proto3 enum field reads
        // as.
        if (value == null) {
            return fromProtobufOrdinal(0);
        } else if (value instanceof Extra pbjEnum) {
            return pbjEnum;
        } else {
            return UNRECOGNIZED;
        }
    }

    /**
     * Convenience option to convert a list of objects to a list of enums by
     * mapping through {@link #fromObject(Object)} for each object in the list.
     *
     * @param list A list, which MUST be of type {@link Extra}
     * @return A corresponding list of enums.
     */
    public static List<Extra> fromObjects(final List<?> list) {
        // Null elements become SIGNATURES and objects of other types become UNRECOGNIZED. The
        // returned list is unmodifiable, and a null list throws NullPointerException.
        return list.stream().map(Extra::fromObject).toList();
    }

    /**
     * Get the protocol buffer enumeration value from an object. This method operates on
     * objects that MAY be an enum. If the object is an instance of the enumeration,
     * then the return value is the proto ordinal for the enumeration value. If the
     * object is an integer, then the return value is the integer.
     *
     * @param obj The object to convert to an int
     * @return The int value
     * @throws IllegalArgumentException If the object is neither an instance of {@link Extra},
     *     nor an integer.
     */
    @SuppressWarnings("DuplicatedCode")
    public static int toProtoOrdinal(final Object obj) {
        // An Integer passes through unchecked, so 99 or -5 comes back as is even though no
        // constant has that number.
        if (obj instanceof Extra pbjEnum) {
            return pbjEnum.protoOrdinal();
        } else if (obj instanceof Integer i) {
            return i;
        } else {
            throw new IllegalArgumentException("Neither Extra, nor Integer, but: " + obj.getClass().getName());
        }
    }

    /**
     * Convenience option to convert a list of objects to a list of integers by
     * mapping through {@link #toProtoOrdinal(Object)} for each object in the list.
     *
     * @param list A list, of type objects that are either instances of Integer or {@link Extra}
     * @return A corresponding list of proto ordinals. The return list order will match the input list order.
     */
    public static List<Integer> toProtoOrdinals(final List<?> list) {
        return list.stream().map(Extra::toProtoOrdinal).toList();
    }

    /**
     * Compare two objects that are instances of the enumeration and/or integers.
     *
     * @param o1 an instance of {@link Extra} or an integer.
     * @param o2 an instance of {@link Extra} or an integer.
     * @return The compare result.
     */
    @SuppressWarnings("DuplicatedCode")
    public static int compare(final Object o1, final Object o2) {
        // Two constants compare by declaration order, not by wire number, so UNRECOGNIZED sorts
        // after PROCESSING_BYTES on this path.
        if (o1 instanceof Extra e1 && o2 instanceof Extra e2) {
            return e1.compareTo(e2);
        } else if (o1 == null && o2 != null) {
            return -1;
        } else if (o1 != null && o2 == null) {
            return 1;
        }

        // A mixed pair compares by wire number instead. For example, KEYS against Integer 3
        // compares 1 with 3 and gives a negative result, and UNRECOGNIZED against Integer 0 is
        // also negative because -1 is used.
        int i1;
        if (o1 instanceof Extra e) {
            i1 = e.protoOrdinal();
        } else if (o1 instanceof Integer i) {
            i1 = i;
        } else {
            throw new IllegalArgumentException("o1 is neither Extra, nor Integer. It's: " + o1.getClass().getName());
        }

        int i2;
        if (o2 instanceof Extra e) {
            i2 = e.protoOrdinal();
        } else if (o2 instanceof Integer i) {
            i2 = i;
        } else {
            throw new IllegalArgumentException("o2 is neither Extra, nor Integer. It's: " + o2.getClass().getName());
        }

        // Integer.compare is used rather than subtraction, so extreme values such as
        // Integer.MIN_VALUE against 1 cannot overflow into the wrong sign.
        return Integer.compare(i1, i2);
    }
}

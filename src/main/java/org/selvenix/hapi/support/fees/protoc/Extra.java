package org.selvenix.hapi.support.fees.protoc;

/**
 * <pre>
 * The definition of specific, named "extra" fields.
 * Enumeration of ALLOWED network additional resources that
 * are defined in the fee SCHEDULES.json file.
 * Ledger node, mirror node and mirror node rest apis MUST ignore any `sub_type` values that are not
 * pre-defined in this enumeration.
 * Once a definition has been assigned an ordinal it MUST NOT be reused if deleted
 * or deprecated. Once a definition has been published in the fee schedule it MUST
 * NOT be deleted or deprecated.
 * </pre>
 *
 * Protobuf enum {@code proto.services.fees.Extra}
 */
@SuppressWarnings("DuplicatedCode")
public enum Extra
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <pre>
   * Number of signatures that are missing from the signature set.
   * </pre>
   *
   * <code>SIGNATURES = 0;</code>
   */
  SIGNATURES(0),
  /**
   * <pre>
   * Number of keys contained in the operation's data, excluding the keys on account and token entities.
   * </pre>
   *
   * <code>KEYS = 1;</code>
   */
  KEYS(1),
  /**
   * <pre>
   * NFT serials
   * </pre>
   *
   * <code>NFT_SERIALS = 2;</code>
   */
  NFT_SERIALS(2),
  /**
   * <pre>
   * Number of accounts affected by the transaction.
   * </pre>
   *
   * <code>ACCOUNTS = 3;</code>
   */
  ACCOUNTS(3),
  /**
   * <pre>
   * Number of fungible tokens affected by the transaction.
   * </pre>
   *
   * <code>FUNGIBLE_TOKENS = 4;</code>
   */
  FUNGIBLE_TOKENS(4),
  /**
   * <pre>
   * Number of non-fungible tokens affected by the transaction.
   * </pre>
   *
   * <code>NON_FUNGIBLE_TOKENS = 5;</code>
   */
  NON_FUNGIBLE_TOKENS(5),
  /**
   * <pre>
   * Amount of gas needed for the gas associated with the transaction.
   * </pre>
   *
   * <code>GAS = 6;</code>
   */
  GAS(6),
  /**
   * <pre>
   * Number of allowance grants/adjustments in the transaction.
   * </pre>
   *
   * <code>ALLOWANCES = 7;</code>
   */
  ALLOWANCES(7),
  /**
   * <pre>
   * Number of airdrops in the transaction.
   * </pre>
   *
   * <code>AIRDROPS = 8;</code>
   */
  AIRDROPS(8),
  /**
   * <pre>
   * Number of hooks associated with the transaction.
   * </pre>
   *
   * <code>HOOK_UPDATES = 9;</code>
   */
  HOOK_UPDATES(9),
  /**
   * <pre>
   * Placeholder for the base fee associated with the transfer of a token.
   * </pre>
   *
   * <code>TOKEN_TRANSFER_BASE = 10;</code>
   */
  TOKEN_TRANSFER_BASE(10),
  /**
   * <pre>
   * Placeholder for the base fee associated with the transfer of a token
   * with custom fees.
   * </pre>
   *
   * <code>TOKEN_TRANSFER_BASE_CUSTOM_FEES = 11;</code>
   */
  TOKEN_TRANSFER_BASE_CUSTOM_FEES(11),
  /**
   * <pre>
   * Placeholder for the network gas price multiplied by the gas used.
   * </pre>
   *
   * <code>HOOK_EXECUTION = 12;</code>
   */
  HOOK_EXECUTION(12),
  /**
   * <pre>
   * Placeholder for TokenCreate custom fees not covered by `XFER`
   * </pre>
   *
   * <code>TOKEN_CREATE_WITH_CUSTOM_FEE = 13;</code>
   */
  TOKEN_CREATE_WITH_CUSTOM_FEE(13),
  /**
   * <pre>
   * Placeholder for TokenMint custom fees not covered by `XFER`
   * </pre>
   *
   * <code>TOKEN_MINT_NFT = 14;</code>
   */
  TOKEN_MINT_NFT(14),
  /**
   * <pre>
   * ConsensusCreateTopic custom fees not covered by `XFER`
   * </pre>
   *
   * <code>CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE = 15;</code>
   */
  CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE(15),
  /**
   * <pre>
   * ConsensusSubmitMessage custom fees not covered by `XFER`
   * </pre>
   *
   * <code>CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE = 16;</code>
   */
  CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE(16),
  /**
   * <pre>
   * Scheduled contract call base fee not covered by other fees
   * </pre>
   *
   * <code>SCHEDULE_CREATE_CONTRACT_CALL_BASE = 17;</code>
   */
  SCHEDULE_CREATE_CONTRACT_CALL_BASE(17),
  /**
   * <pre>
   * The number of tokens to associate/dissociate
   * </pre>
   *
   * <code>TOKEN_ASSOCIATE = 18;</code>
   */
  TOKEN_ASSOCIATE(18),
  /**
   * <pre>
   * The number of hook creations 
   * </pre>
   *
   * <code>HOOK_SLOT_UPDATE = 19;</code>
   */
  HOOK_SLOT_UPDATE(19),
  /**
   * <pre>
   * The number of NFTs minted 
   * </pre>
   *
   * <code>TOKEN_MINT_NFT_BASE = 20;</code>
   */
  TOKEN_MINT_NFT_BASE(20),
  /**
   * <pre>
   * The number of NFTs updated
   * </pre>
   *
   * <code>NFT_UPDATE = 21;</code>
   */
  NFT_UPDATE(21),
  /**
   * <pre>
   * The number of records processed in a Synthetic Record Charging.
   * </pre>
   *
   * <code>RECORDS = 22;</code>
   */
  RECORDS(22),
  /**
   * <pre>
   * The number of state bytes associated with a FileDelete.
   * </pre>
   *
   * <code>STATE_BYTES = 23;</code>
   */
  STATE_BYTES(23),
  /**
   * <pre>
   * The ongoing cost of storing the file in-state. This is a cost measured
   * in bytes, agnostic to the node fee share, network fee share, and service fees.
   * </pre>
   *
   * <code>PROCESSING_BYTES = 24;</code>
   */
  PROCESSING_BYTES(24),
  /**
   * UNRECOGNIZED is not in the proto definition. It stands for wire numbers this build does not
   * know, and it has no number and no descriptor, so getNumber and getValueDescriptor throw for
   * it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   * Number of signatures that are missing from the signature set.
   * </pre>
   *
   * <code>SIGNATURES = 0;</code>
   */
  public static final int SIGNATURES_VALUE = 0;
  /**
   * <pre>
   * Number of keys contained in the operation's data, excluding the keys on account and token entities.
   * </pre>
   *
   * <code>KEYS = 1;</code>
   */
  public static final int KEYS_VALUE = 1;
  /**
   * <pre>
   * NFT serials
   * </pre>
   *
   * <code>NFT_SERIALS = 2;</code>
   */
  public static final int NFT_SERIALS_VALUE = 2;
  /**
   * <pre>
   * Number of accounts affected by the transaction.
   * </pre>
   *
   * <code>ACCOUNTS = 3;</code>
   */
  public static final int ACCOUNTS_VALUE = 3;
  /**
   * <pre>
   * Number of fungible tokens affected by the transaction.
   * </pre>
   *
   * <code>FUNGIBLE_TOKENS = 4;</code>
   */
  public static final int FUNGIBLE_TOKENS_VALUE = 4;
  /**
   * <pre>
   * Number of non-fungible tokens affected by the transaction.
   * </pre>
   *
   * <code>NON_FUNGIBLE_TOKENS = 5;</code>
   */
  public static final int NON_FUNGIBLE_TOKENS_VALUE = 5;
  /**
   * <pre>
   * Amount of gas needed for the gas associated with the transaction.
   * </pre>
   *
   * <code>GAS = 6;</code>
   */
  public static final int GAS_VALUE = 6;
  /**
   * <pre>
   * Number of allowance grants/adjustments in the transaction.
   * </pre>
   *
   * <code>ALLOWANCES = 7;</code>
   */
  public static final int ALLOWANCES_VALUE = 7;
  /**
   * <pre>
   * Number of airdrops in the transaction.
   * </pre>
   *
   * <code>AIRDROPS = 8;</code>
   */
  public static final int AIRDROPS_VALUE = 8;
  /**
   * <pre>
   * Number of hooks associated with the transaction.
   * </pre>
   *
   * <code>HOOK_UPDATES = 9;</code>
   */
  public static final int HOOK_UPDATES_VALUE = 9;
  /**
   * <pre>
   * Placeholder for the base fee associated with the transfer of a token.
   * </pre>
   *
   * <code>TOKEN_TRANSFER_BASE = 10;</code>
   */
  public static final int TOKEN_TRANSFER_BASE_VALUE = 10;
  /**
   * <pre>
   * Placeholder for the base fee associated with the transfer of a token
   * with custom fees.
   * </pre>
   *
   * <code>TOKEN_TRANSFER_BASE_CUSTOM_FEES = 11;</code>
   */
  public static final int TOKEN_TRANSFER_BASE_CUSTOM_FEES_VALUE = 11;
  /**
   * <pre>
   * Placeholder for the network gas price multiplied by the gas used.
   * </pre>
   *
   * <code>HOOK_EXECUTION = 12;</code>
   */
  public static final int HOOK_EXECUTION_VALUE = 12;
  /**
   * <pre>
   * Placeholder for TokenCreate custom fees not covered by `XFER`
   * </pre>
   *
   * <code>TOKEN_CREATE_WITH_CUSTOM_FEE = 13;</code>
   */
  public static final int TOKEN_CREATE_WITH_CUSTOM_FEE_VALUE = 13;
  /**
   * <pre>
   * Placeholder for TokenMint custom fees not covered by `XFER`
   * </pre>
   *
   * <code>TOKEN_MINT_NFT = 14;</code>
   */
  public static final int TOKEN_MINT_NFT_VALUE = 14;
  /**
   * <pre>
   * ConsensusCreateTopic custom fees not covered by `XFER`
   * </pre>
   *
   * <code>CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE = 15;</code>
   */
  public static final int CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE_VALUE = 15;
  /**
   * <pre>
   * ConsensusSubmitMessage custom fees not covered by `XFER`
   * </pre>
   *
   * <code>CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE = 16;</code>
   */
  public static final int CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE_VALUE = 16;
  /**
   * <pre>
   * Scheduled contract call base fee not covered by other fees
   * </pre>
   *
   * <code>SCHEDULE_CREATE_CONTRACT_CALL_BASE = 17;</code>
   */
  public static final int SCHEDULE_CREATE_CONTRACT_CALL_BASE_VALUE = 17;
  /**
   * <pre>
   * The number of tokens to associate/dissociate
   * </pre>
   *
   * <code>TOKEN_ASSOCIATE = 18;</code>
   */
  public static final int TOKEN_ASSOCIATE_VALUE = 18;
  /**
   * <pre>
   * The number of hook creations 
   * </pre>
   *
   * <code>HOOK_SLOT_UPDATE = 19;</code>
   */
  public static final int HOOK_SLOT_UPDATE_VALUE = 19;
  /**
   * <pre>
   * The number of NFTs minted 
   * </pre>
   *
   * <code>TOKEN_MINT_NFT_BASE = 20;</code>
   */
  public static final int TOKEN_MINT_NFT_BASE_VALUE = 20;
  /**
   * <pre>
   * The number of NFTs updated
   * </pre>
   *
   * <code>NFT_UPDATE = 21;</code>
   */
  public static final int NFT_UPDATE_VALUE = 21;
  /**
   * <pre>
   * The number of records processed in a Synthetic Record Charging.
   * </pre>
   *
   * <code>RECORDS = 22;</code>
   */
  public static final int RECORDS_VALUE = 22;
  /**
   * <pre>
   * The number of state bytes associated with a FileDelete.
   * </pre>
   *
   * <code>STATE_BYTES = 23;</code>
   */
  public static final int STATE_BYTES_VALUE = 23;
  /**
   * <pre>
   * The ongoing cost of storing the file in-state. This is a cost measured
   * in bytes, agnostic to the node fee share, network fee share, and service fees.
   * </pre>
   *
   * <code>PROCESSING_BYTES = 24;</code>
   */
  public static final int PROCESSING_BYTES_VALUE = 24;

  static {
    // Runs once when the class loads. If the protobuf runtime on the classpath cannot run code
    // generated for the stated release, this throws and the class fails to initialize, so the
    // first use of any constant errors out.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 31,
      /* patch= */ 1,
      /* suffix= */ "",
      Extra.class.getName());
  }

  /**
   * Throws for UNRECOGNIZED, so code writing a value that may have come from unknown input must
   * check for it first.
   */
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static Extra valueOf(int value) {
    // Behaves exactly like forNumber, including returning null for unknown numbers.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static Extra forNumber(int value) {
    // Returns null, not UNRECOGNIZED, for numbers without a case, including -1, so callers must
    // null-check. The lookup in org.selvenix.hapi.support.fees.Extra maps the same inputs to
    // UNRECOGNIZED instead.
    switch (value) {
      case 0: return SIGNATURES;
      case 1: return KEYS;
      case 2: return NFT_SERIALS;
      case 3: return ACCOUNTS;
      case 4: return FUNGIBLE_TOKENS;
      case 5: return NON_FUNGIBLE_TOKENS;
      case 6: return GAS;
      case 7: return ALLOWANCES;
      case 8: return AIRDROPS;
      case 9: return HOOK_UPDATES;
      case 10: return TOKEN_TRANSFER_BASE;
      case 11: return TOKEN_TRANSFER_BASE_CUSTOM_FEES;
      case 12: return HOOK_EXECUTION;
      case 13: return TOKEN_CREATE_WITH_CUSTOM_FEE;
      case 14: return TOKEN_MINT_NFT;
      case 15: return CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE;
      case 16: return CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE;
      case 17: return SCHEDULE_CREATE_CONTRACT_CALL_BASE;
      case 18: return TOKEN_ASSOCIATE;
      case 19: return HOOK_SLOT_UPDATE;
      case 20: return TOKEN_MINT_NFT_BASE;
      case 21: return NFT_UPDATE;
      case 22: return RECORDS;
      case 23: return STATE_BYTES;
      case 24: return PROCESSING_BYTES;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<Extra>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * The protobuf runtime resolves wire numbers through this map, so it inherits the null that
   * forNumber returns for unknown numbers.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      Extra> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<Extra>() {
          public Extra findValueByNumber(int number) {
            return Extra.forNumber(number);
          }
        };

  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    if (this == UNRECOGNIZED) {
      throw new IllegalStateException(
          "Can't get the descriptor of an unrecognized enum value.");
    }
    // Indexes the descriptor's values by Java declaration position, so the constant order here
    // must match the value order in the proto file. Reordering either side pairs constants with
    // the wrong descriptor without any error.
    return getDescriptor().getValues().get(ordinal());
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    // Index 0 relies on Extra being the first enum declared in the file behind
    // FeeScheduleOuterClass. An enum declared ahead of it would make this return the wrong type.
    return org.selvenix.hapi.support.fees.protoc.FeeScheduleOuterClass.getDescriptor().getEnumTypes().get(0);
  }

  /**
   * Cached because values() returns a fresh copy of the array on every call.
   */
  private static final Extra[] VALUES = values();

  public static Extra valueOf(
      com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    // Rejects a descriptor that belongs to any other enum type, since its index would not line up
    // with VALUES.
    if (desc.getType() != getDescriptor()) {
      throw new IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    // An index of -1 would be out of bounds for VALUES, so it maps to UNRECOGNIZED instead.
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    // Relies on the same ordering rule as getValueDescriptor: descriptor index N must be the Nth
    // declared constant.
    return VALUES[desc.getIndex()];
  }

  /**
   * The wire number, kept separately because Java's ordinal() is a declaration position. For
   * UNRECOGNIZED the two differ.
   */
  private final int value;

  private Extra(int value) {
    this.value = value;
  }

  // @@protoc_insertion_point(enum_scope:proto.services.fees.Extra)
}

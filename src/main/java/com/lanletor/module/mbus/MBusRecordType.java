package com.lanletor.module.mbus;

public enum MBusRecordType {
  /**
   * MBusDecoder skips unknown records and never adds them to MBusData.
   */
  RECORD_TYPE_UNKNOWN,
  RECORD_TYPE_STANDARD, // Data Information Block/Value Information Block
  RECORD_TYPE_MAN_SPECIFIC, // Manufacturer specific
  /**
   * When this is the last added record, MBusData's more-data flag is set.
   */
  RECORD_TYPE_MAN_SPECIFIC_MORE_FOLLOW, // More data
  RECORD_TYPE_PARTIAL_MAN_SPECIFIC
}

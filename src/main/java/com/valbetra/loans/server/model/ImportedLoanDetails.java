package com.valbetra.loans.server.model;

import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.loans.shared.model.Repayment;

import java.util.List;

/**
 * Only the migration event is set by the constructor. Both schedules stay null until their setters
 * are called.
 */
public class ImportedLoanDetails {

  private DataMigrationEvent dataMigrationEvent;

  /** the imported schedule */
  private List<Repayment> importedSchedule;

  /** the original imported schedule */
  private List<Repayment> originalImportedSchedule;


  public ImportedLoanDetails(DataMigrationEvent dataMigrationEvent) {
    this.dataMigrationEvent = dataMigrationEvent;
  }

  /**
   * @return the dataMigrationEvent
   */
  public DataMigrationEvent getDataMigrationEvent() {
    return dataMigrationEvent;
  }

  /**
   * @param dataMigrationEvent the dataMigrationEvent to set
   */
  public void setDataMigrationEvent(DataMigrationEvent dataMigrationEvent) {
    this.dataMigrationEvent = dataMigrationEvent;
  }

  /**
   * True whenever an event is present, whether or not any schedule is set.
   */
  public boolean hasImportedEvent() {
    return dataMigrationEvent != null;
  }

  /**
   * @return the importedSchedule
   */
  public List<Repayment> getImportedSchedule() {
    return importedSchedule;
  }

  /**
   * @param importedSchedule the importedSchedule to set
   */
  public void setImportedSchedule(List<Repayment> importedSchedule) {
    this.importedSchedule = importedSchedule;
  }

  /**
   * A null and an empty schedule both count as no schedule. originalImportedSchedule has no such
   * check.
   */
  public boolean hasImportedSchedule() {
    return importedSchedule != null && !importedSchedule.isEmpty();
  }

  /**
   * @return the originalImportedSchedule
   */
  public List<Repayment> getOriginalImportedSchedule() {
    return originalImportedSchedule;
  }

  /**
   * @param originalImportedSchedule the originalImportedSchedule to set
   */
  public void setOriginalImportedSchedule(List<Repayment> originalImportedSchedule) {
    this.originalImportedSchedule = originalImportedSchedule;
  }
}

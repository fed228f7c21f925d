package com.valbetra.loans.shared.helper;

import com.valbetra.core.shared.helper.BaseDateFormatter;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.dto.LoanTrancheDTO;
import com.valbetra.loans.shared.model.LoanTranche;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stateless static helpers that map, look up, total and filter loan tranches.
 */
public class LoanTrancheHelper {

    /**
     * Transforms the list of DTO objects into entity objects
     * 
     * @param tranchesDtos the list of DTO objects
     * @param dateFormatter the entity organization's {@link BaseDateFormatter}
     * @return the list of transformed entity objects
     */
    public static ArrayList<LoanTranche> dtosToEntity(List<LoanTrancheDTO> tranchesDtos, BaseDateFormatter dateFormatter) {
        // The list is pre-sized to the input. Output keeps the input order with one entity per
        // DTO, and an empty input gives an empty list.
        ArrayList<LoanTranche> entities = new ArrayList<LoanTranche>(tranchesDtos.size());
        for (LoanTrancheDTO dto : tranchesDtos) {
            LoanTranche entity = dtoToEntity(dto, dateFormatter);
            entities.add(entity);
        }
        return entities;
    }

    /**
     * Transforms a DTO object into and entity object
     * 
     * @param dto the DTO object
     * @param dateFormatter the entity organization's {@link BaseDateFormatter}
     * @return the transformed entity object
     */
    public static LoanTranche dtoToEntity(LoanTrancheDTO dto, BaseDateFormatter dateFormatter) {
        LoanTranche entity = new LoanTranche();
        // A new entity is filled by the same routine used to update an existing one, so both paths
        // always copy the same fields.
        updateEntityFromDto(entity, dto, dateFormatter);
        return entity;
    }

    /**
     * Updates the entity object with data from the DTO
     * 
     * @param entity the entity object to be updated
     * @param dto the DTO to get the data from
     * @param dateFormatter the entity organization's {@link BaseDateFormatter}
     */
    public static void updateEntityFromDto(LoanTranche entity, LoanTrancheDTO dto, BaseDateFormatter dateFormatter) {
        // Every field comes from the DTO, encoded key and index included, so the entity takes on
        // the DTO's identity as well as its values.
        entity.setEncodedKey(dto.getEncodedKey());
        entity.setAmount(dto.getAmount());
        // DTO dates go through the organization's formatter here and come back through
        // createDateDTOAsUTC in entityToDto. Keep the two calls paired so a round trip stays
        // consistent.
        entity.setExpectedDisbursementDate(dateFormatter.createDate(dto.getExpectedDisbursementDate()));
        entity.setDisbursementTransactionKey(dto.getDisbursementTransactionKey());
        entity.setIndex(dto.getIndex());
    }

    /**
     * Transforms a list of entities to a list of DTO objects
     * 
     * @param entities the list of entity objects
     * @param dateFormatter the entity organization's {@link BaseDateFormatter}
     * @return the transformed list of DTO objects
     */
    public static List<LoanTrancheDTO> entitiesToDtos(List<LoanTranche> entities, BaseDateFormatter dateFormatter) {
        List<LoanTrancheDTO> dtos = new ArrayList<LoanTrancheDTO>(entities.size());
        for (LoanTranche entity : entities) {
            LoanTrancheDTO dto = entityToDto(entity, dateFormatter);
            dtos.add(dto);
        }
        return dtos;
    }

    /**
     * Transforms a entity object to a DTO
     * 
     * @param entity the entity object
     * @param dateFormatter the entity organization's {@link BaseDateFormatter}
     * @return the transformed DTO object
     */
    public static LoanTrancheDTO entityToDto(LoanTranche entity, BaseDateFormatter dateFormatter) {
        LoanTrancheDTO dto = new LoanTrancheDTO();
        dto.setEncodedKey(entity.getEncodedKey());
        // The entity amount is wrapped with Money.from because the DTO carries a Money.
        dto.setAmount(Money.from(entity.getAmount()));
        dto.setExpectedDisbursementDate(dateFormatter.createDateDTOAsUTC(entity.getExpectedDisbursementDate()));
        dto.setDisbursementTransactionKey(entity.getDisbursementTransactionKey());
        dto.setIndex(entity.getIndex());
        return dto;
    }

    /**
     * Search for the provided {@linkplain LoanTrancheDTO tranche} key in the provided list of {@linkplain LoanTranche tranches}
     * 
     * @param tranches the list of {@linkplain LoanTranche tranches} where to search
     * @param trancheDto the {@linkplain LoanTrancheDTO tranche} DTO object to search
     */
    public static LoanTranche searchTranche(List<LoanTranche> tranches, LoanTrancheDTO trancheDto) {
        // A null or empty key never matches. It returns null without scanning the list.
        if (trancheDto.getEncodedKey() != null && !trancheDto.getEncodedKey().isEmpty()) {
            return searchTranche(tranches, trancheDto.getEncodedKey());
        }

        return null;
    }

    /**
     * Search for the provided {@linkplain LoanTranche tranche} key in the provided list of {@linkplain LoanTranche tranches}
     * 
     * @param tranches the list of {@linkplain LoanTranche tranches} where to search
     * @param trancheKey the {@linkplain LoanTranche tranche} key to search
     */
    public static LoanTranche searchTranche(List<LoanTranche> tranches, String trancheKey) {
        // This is a linear scan and the first match wins. trancheKey must be non-null because it
        // is the receiver of equals. Tranches with a null key never match.
        for (LoanTranche tranche : tranches) {
            if (trancheKey.equals(tranche.getEncodedKey())) {
                return tranche;
            }
        }

        return null;
    }

    /**
     * Computes the total amount from a list of {@link LoanTrancheDTO tranches} DTOs
     * 
     * @param tranches the list of {@link LoanTrancheDTO tranches} DTOs
     * 
     * @return the computed total amount
     */
    public static Money getTrancheDtosTotalAmount(List<LoanTrancheDTO> tranches) {
        // The total starts at Money.zero, so an empty list totals zero.
        Money totalTranchesAmount = Money.zero();
        for (LoanTrancheDTO tranche : tranches) {
            totalTranchesAmount = totalTranchesAmount.add(tranche.getAmount());
        }
        return totalTranchesAmount;
    }

    /**
     * Computes the total amount from a list of {@link LoanTranche tranches} entities
     * 
     * @param tranches the list of {@link LoanTranche tranches} entities
     * 
     * @return the computed total amount
     */
    public static Money getTranchesTotalAmount(List<LoanTranche> tranches) {
        // The total starts at Money.zero, so an empty list totals zero.
        Money totalTranchesAmount = Money.zero();
        for (LoanTranche tranche : tranches) {
            totalTranchesAmount = totalTranchesAmount.add(tranche.getAmount());
        }
        return totalTranchesAmount;
    }

    /**
     * Returns a new programmed tranche list which merges the disbursed tranches from the old list the
     * new list
     * 
     * @param originalTranches the old list of tranches
     * @param newTranches the new list of tranches
     * 
     * @return the merged list of tranches
     */
    public static ArrayList<LoanTranche> getUpdatedTranches(List<LoanTranche> originalTranches, List<LoanTranche> newTranches) {
        // Disbursed tranches always come from the original list, in their original order, followed
        // by the undisbursed tranches of the new list. Disbursed entries in newTranches are
        // dropped, and so are undisbursed entries in originalTranches. Indexes are not renumbered;
        // use updateTranchesIndex for that.
        ArrayList<LoanTranche> newTranchesEntities = new ArrayList<LoanTranche>();
        for (LoanTranche tranche : originalTranches) {
            if (tranche.isDisbursed()) {
                newTranchesEntities.add(tranche);
            }
        }

        for (LoanTranche tranche : newTranches) {
            if (!tranche.isDisbursed()) {
                newTranchesEntities.add(tranche);
            }
        }
        return newTranchesEntities;
    }

    /**
     * Returns the list of non disbursed on schedule tranches from the provided tranches.
     * 
     * @param tranches the list of tranches
     * @return the non disbursed tranches
     */
    public static List<LoanTranche> getNonDisbursedTranches(List<LoanTranche> tranches) {
        List<LoanTranche> nonDisbursedTranches = new ArrayList<LoanTranche>();
        for (LoanTranche tranche : tranches) {
            if (!tranche.isDisbursed()) {
                nonDisbursedTranches.add(tranche);
            }
        }
        return nonDisbursedTranches;
    }

    /**
     * Returns the list of disbursed on schedule tranches from the provided tranches.
     * 
     * @param tranches the list of tranches
     * @return the disbursed tranches
     */
    public static List<LoanTranche> getDisbursedTranches(List<LoanTranche> tranches) {
        List<LoanTranche> disbursedTranches = new ArrayList<LoanTranche>();
        for (LoanTranche tranche : tranches) {
            if (tranche.isDisbursed()) {
                disbursedTranches.add(tranche);
            }
        }
        return disbursedTranches;
    }

    /**
     * Returns the last (order by expected disbursement date) loan tranche that was previously
     * disbursed. If no tranche was previously disbursed then the method returns {@code null}
     * 
     * @param tranches all the tranches from the loan account
     * @return the last tranche that was previously disbursed or {@code null} if there is no such
     *         tranche
     */
    public static LoanTranche getLastDisbursedTranche(List<LoanTranche> tranches) {
        LoanTranche lastDisbursedTranche = null;
        // A copy is sorted so the caller's list keeps its order. Every tranche needs a non-null
        // expected disbursement date, otherwise compare throws.
        List<LoanTranche> sortedTranches = new ArrayList<LoanTranche>(tranches);
        Collections.sort(sortedTranches, new Comparator<LoanTranche>() {

            @Override
            public int compare(LoanTranche t1, LoanTranche t2) {
                return t1.getExpectedDisbursementDate().compareTo(t2.getExpectedDisbursementDate());
            }
        });

        // The variable is overwritten on each match, so the disbursed tranche with the latest date
        // wins. Collections.sort is stable, so on equal dates the one later in the input wins.
        for (LoanTranche tranche : sortedTranches) {
            if (tranche.isDisbursed()) {
                lastDisbursedTranche = tranche;
            }
        }

        return lastDisbursedTranche;
    }

    /**
     * Re-index the tranches seed starting with the first one. It is possible that items from the list
     * are in arbitrary order so this will make sure that each has the correct index set.
     * 
     * @param tranches the tranches to re-index, ignored if {@code null}
     */
    public static void updateTranchesIndex(List<LoanTranche> tranches) {
        if (tranches != null) {
            // Indexes are 0-based and follow list position. For example, three tranches get 0, 1
            // and 2. A null element would throw.
            for (int i = 0; i < tranches.size(); i++) {
                tranches.get(i).setIndex(i);
            }
        }
    }
}

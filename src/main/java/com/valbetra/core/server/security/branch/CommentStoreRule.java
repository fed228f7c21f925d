package com.valbetra.core.server.security.branch;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.shared.exception.NotAuthorizedException;
import com.valbetra.core.shared.exception.ObjectNotFoundException;
import com.valbetra.core.shared.rpc.validator.HasCommentAndOwnerType;

/**
 * Validates that the user may store a comment: the entity the comment belongs to must exist and the user must be able to
 * manage its branch.
 */
@Singleton
public class CommentStoreRule {

    private final EntityWithOwnerTypeStoreRule entityWithOwnerTypeStoreRule;

    @Inject
    public CommentStoreRule(EntityWithOwnerTypeStoreRule entityWithOwnerTypeStoreRule) {
        this.entityWithOwnerTypeStoreRule = entityWithOwnerTypeStoreRule;
    }

    /**
     * @param context the tenant and the user
     * @param comment the comment and the type of the entity it belongs to
     * @throws ObjectNotFoundException if the entity the comment belongs to does not exist
     * @throws NotAuthorizedException if the user cannot manage the branch of that entity
     */
    public void validate(ValidationContext context, HasCommentAndOwnerType comment)
            throws NotAuthorizedException, ObjectNotFoundException {
        entityWithOwnerTypeStoreRule.validate(context.getTenantId(), context.getUser(), comment.getCommentParentType(),
                comment.getComment().getParentKey());
    }
}

package com.belrebex.router.model;

import java.util.List;

/**
 * An organisation admin as other modules see it: the role codes the admin holds.
 */
public interface AdminInfoInterface {

    List<Integer> getRoles();
}
